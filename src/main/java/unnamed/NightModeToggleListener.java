package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.ContentShowView;

/**
 * Flips NightMode and reloads from page 1; ContentLoader reads it again from preferences.
 */
public final class NightModeToggleListener implements
      MenuItem.OnMenuItemClickListener {
  public NightModeToggleListener(ContentShowView view) {
    this.view = view;
  }
  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    SharedPreferences prefs = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    boolean nightMode = prefs.getBoolean("NightMode", false);
    editor.putBoolean("NightMode", !nightMode);
    editor.commit();
    // Title is chosen by the new value, which is !nightMode.
    menuItem.setTitle(!nightMode ?
        this.view.context.getString(R.string.night_on) :
        this.view.context.getString(
          R.string.night_off));
    this.view.currentPage = 1;
    new Thread(this.view.loadContent).start();
    return false;
  }
  
  private ContentShowView view;
}
