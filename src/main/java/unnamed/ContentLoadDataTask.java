/*
 * Feeds the view's generated HTML into its WebView with network images blocked, logging before and
 * after the call.
 */
package unnamed;

import cn.ralrotra.client3240662.view.ContentShowView;

public final class ContentLoadDataTask implements Runnable {
  public ContentLoadDataTask(ContentShowView contentShowView) {
    this.view = contentShowView;
  }
  @Override
  public final void run() {
    try {
      // Network images stay off for this load until something turns them back on, as
      // InnerWebViewClient.onPageFinished does.
      this.view.webView.getSettings().setBlockNetworkImage(true);
      ApiClient.log("ZhuiDebug", "ReadyLoadData");
      // Base and history URLs are empty strings, and the HTML is passed as UTF-8 text.
      this.view.webView.loadDataWithBaseURL(
            "", this.view.getHtml(), "text/html", "utf-8", "");
      ApiClient.log("ZhuiDebug", "StartLoadData");
    } catch (Exception exception) {}
  }
  
  private ContentShowView view;
}
