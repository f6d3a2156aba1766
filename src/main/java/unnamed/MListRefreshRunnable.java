/*
 * Starts a new load of the MListView by calling its startLoad.
 */
package unnamed;

import cn.ralrotra.client3240662.view.MListView;

public final class MListRefreshRunnable implements Runnable {
  public MListRefreshRunnable(MListView mListView) {
    this.listView = mListView;
  }
  @Override
  public final void run() {
    MListView.startLoad(this.listView);
  }
  
  private MListView listView;
}
