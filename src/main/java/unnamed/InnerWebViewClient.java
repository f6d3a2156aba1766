/*
 * Records visited URLs in the InnerWebView's page history, reports load errors and page completion
 * to the UI thread through the view's handler, and routes link clicks. Each clicked URL is first
 * passed to ApiClient.handleUrl, whose UrlAction decides whether the WebView loads it itself or
 * the app handles it instead.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3240662.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient {
  public InnerWebViewClient(InnerWebView webview) {
    this.view = webview;
  }
  @Override
  public final void onReceivedError(WebView webview, int errorCode,
      String description, final String failingUrl) {
    this.view.mHandler.post(new ReceivedErrorRunnable(this, description));
  }
  @Override
  @TargetApi(Build.VERSION_CODES.FROYO)
  public final void onReceivedSslError(WebView webview,
      SslErrorHandler handler, SslError error) {
    // Any SSL error cancels the load rather than proceeding.
    handler.cancel();
  }
  @Override
  public final void doUpdateVisitedHistory(WebView webview, String url,
      final boolean isReload) {
    // Jump.aspx URLs on the app's base URL are not recorded; any other URL, including Jump.aspx on
    // a different host, is pushed.
    if (url.indexOf("Jump.aspx?") < 0
        || !url.startsWith(UrlBuilder.getBaseUrl(webview.getContext(), ""))) {
      this.view.pageHistory.push(new HistoryEntry(url, false, true));
    }
  }
  @Override
  public final void onPageFinished(WebView webview, String url) {
    // Turns network images back on once the page is done, after loads that blocked them.
    webview.getSettings().setBlockNetworkImage(false);
    this.view.pageTitle = webview.getTitle();
    // A null title is stored as an empty string.
    if (this.view.pageTitle == null) this.view.pageTitle = "";
    this.view.mHandler.post(new PageFinishedRunnable(this));
    // Flushes the cookies from this page to persistent storage.
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(webview, url);
  }
  @Override
  public final boolean shouldOverrideUrlLoading(WebView webview, final String url) {
    UrlAction action = ApiClient.handleUrl(this.view.context, url);
    // URLs on one specific redirect host are also offered to a matching installed app package, and
    // the WebView still loads them because false is returned.
    if (url.startsWith("http://redirect.simba.taobao.com")) {
      Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
      List<ResolveInfo> resolveInfo = this.view.context.getPackageManager()
          .queryIntentActivities(i, 0);
      for (ResolveInfo ri : resolveInfo) {
        if (ri.activityInfo.packageName.equals("com.taobao.taobao")) {
          i.setPackage(ri.activityInfo.packageName);
          this.view.context.startActivity(i);
          break;
        }
      }
      return false;
    }
    if (action.loadInWebView) {
      super.shouldOverrideUrlLoading(webview, url);
      return false;
    }
    if (action.type == UrlActionType.ACTIONGROUP) {
      // A group action's value must parse as an int, or parseInt throws; the id is then resent as
      // an actionitems: URL.
      final int id = Integer.parseInt(action.value);
      ApiClient.handleUrl(this.view.context, "actionitems:" + id);
    }
    return true;
  }
  final InnerWebView view;
}
