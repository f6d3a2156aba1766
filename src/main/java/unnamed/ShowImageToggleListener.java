/*
 * Toggles the ShowImg integer in the htmlshow preferences, retitles the menu item, and reloads
 * content from page 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.ContentShowView;

public final class ShowImageToggleListener implements
      MenuItem.OnMenuItemClickListener {
  public ShowImageToggleListener(ContentShowView view) {
    this.view = view;
  }
  @Override
  public final boolean onMenuItemClick(MenuItem menuitem) {
    SharedPreferences p = this.view.context.getSharedPreferences("htmlshow", 0);
    SharedPreferences.Editor e = p.edit();
    // The default is 1, so the first tap with no saved value stores 0 and shows images_off.
    int toggle = (p.getInt("ShowImg", 1) + 1) % 2;
    e.putInt("ShowImg", toggle);
    e.commit();
    menuitem.setTitle(toggle == 0 ?
        this.view.context.getString(R.string.images_off) :
        this.view.context.getString(R.string.images_on));
    this.view.currentPage = 1;
    new Thread(this.view.loadContent).start();
    return false;
  }
  
  private ContentShowView view;
}
