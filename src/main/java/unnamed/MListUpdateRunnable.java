/*
 * Calls MListView.startLoad on the list view it was given when run.
 */
package unnamed;

import cn.ralrotra.client3240662.view.MListView;

public final class MListUpdateRunnable implements Runnable {
  public MListUpdateRunnable(MListView mListView) {
    this.listView = mListView;
  }
  @Override
  public final void run() {
    MListView.startLoad(this.listView);
  }
  
  private MListView listView;
}
