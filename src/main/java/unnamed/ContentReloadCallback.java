/*
 * Reloads the content view's WebView page when onReload is invoked.
 */
package unnamed;

import cn.ralrotra.client3240662.view.ContentShowView;

public final class ContentReloadCallback implements ReloadCallback {
  public ContentReloadCallback(ContentShowView contentShowView) {
    this.view = contentShowView;
  }
  @Override
  public final void onReload() {
    this.view.webView.reload();
  }
  
  private ContentShowView view;
}
