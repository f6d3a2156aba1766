package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3240662.view.ContentShowView;

/**
 * Opens the current page URL in an external app; nothing happens when it is null.
 */
public final class OpenInBrowserMenuListener implements
      MenuItem.OnMenuItemClickListener {
  public OpenInBrowserMenuListener(ContentShowView view) {
    this.view = view;
  }
  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    if (this.view.webUrl != null) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(this.view.webUrl));
      this.view.context.startActivity(intent);
    }
    return false;
  }
  
  private ContentShowView view;
}
