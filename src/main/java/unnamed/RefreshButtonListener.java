/*
 * Calls refresh() on the content view it was created with when clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.ContentShowView;

public final class RefreshButtonListener implements View.OnClickListener {
  public RefreshButtonListener(ContentShowView view) {
    this.view = view;
  }
  @Override
  public final void onClick(View view) {
    this.view.refresh();
  }
  
  private ContentShowView view;
}
