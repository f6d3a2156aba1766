/*
 * Closes the options menu of the view's activity and returns false, so the click is not reported
 * as consumed.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client3240662.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
  public CloseMenuListener(ContentShowView view) {
    this.view = view;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    this.view.context.closeOptionsMenu();
    return false;
  }
  
  private ContentShowView view;
}
