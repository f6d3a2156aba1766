/*
 * Toggles the NoOptimize integer in the htmlshow preferences between 0 and 1, retitles the menu
 * item, and reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.ContentShowView;

public final class NoOptimizeToggleListener implements
      MenuItem.OnMenuItemClickListener {
  public NoOptimizeToggleListener(ContentShowView view) {
    this.view = view;
  }
  @Override
  public final boolean onMenuItemClick(MenuItem menuitem) {
    SharedPreferences p = this.view.context.getSharedPreferences("htmlshow", 0);
    SharedPreferences.Editor editor = p.edit();
    // Adding 1 modulo 2 flips 0 to 1 and 1 to 0. A missing key counts as 0, so the first tap
    // stores 1 and shows original_on.
    int toggle = (p.getInt("NoOptimize", 0) + 1) % 2;
    editor.putInt("NoOptimize", toggle);
    editor.commit();
    menuitem.setTitle(toggle == 0 ?
        this.view.context.getString(R.string.original_off) :
        this.view.context.getString(R.string.original_on));
    this.view.currentPage = 1;
    new Thread(this.view.loadContent).start();
    return false;
  }
  
  private ContentShowView view;
}
