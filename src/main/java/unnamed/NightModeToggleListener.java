/*
 * Flips the NightMode flag in the htmlshow preferences, retitles the menu item to match, and
 * reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.ContentShowView;

public final class NightModeToggleListener implements
      MenuItem.OnMenuItemClickListener {
  public NightModeToggleListener(ContentShowView view) {
    this.view = view;
  }
  @Override
  public final boolean onMenuItemClick(MenuItem menuitem) {
    SharedPreferences nightModeSP = view.context.getSharedPreferences("htmlshow", 0);
    SharedPreferences.Editor editor = nightModeSP.edit();
    boolean toggle = nightModeSP.getBoolean("NightMode", false);
    editor.putBoolean("NightMode", !toggle);
    editor.commit();
    // The title shows the new state, so night_on appears when the flag has just become true.
    menuitem.setTitle(!toggle ?
        this.view.context.getString(R.string.night_on) :
        this.view.context.getString(
          R.string.night_off));
    // Page 1 is reloaded so the content is rebuilt with the new setting.
    this.view.currentPage = 1;
    new Thread(this.view.loadContent).start();
    return false;
  }
  
  private ContentShowView view;
}
