/*
 * Opens the content view's web URL with a VIEW intent, letting the system pick the app. Nothing
 * happens when webUrl is null, and the handler returns false either way.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3240662.view.ContentShowView;

public final class OpenInBrowserMenuListener implements
      MenuItem.OnMenuItemClickListener {
  public OpenInBrowserMenuListener(ContentShowView view) {
    this.view = view;
  }
  @Override
  public final boolean onMenuItemClick(MenuItem menuitem) {
    if (this.view.webUrl != null) {
      Intent i = new Intent("android.intent.action.VIEW");
      i.setData(Uri.parse(this.view.webUrl));
      this.view.context.startActivity(i);
    }
    return false;
  }
  
  private ContentShowView view;
}
