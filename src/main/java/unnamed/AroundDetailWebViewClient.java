/*
 * Handles page events of a detail WebView. Load errors become a toast posted through the view's UI
 * handler, and SSL errors cancel the load. A finished page gets network images enabled and cookies
 * synced. Each link that is tapped goes through ApiClient.handleUrl, whose result decides whether
 * the WebView loads it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3240662.view.WeShopAroundDetailView;

public final class AroundDetailWebViewClient extends WebViewClient {
    final WeShopAroundDetailView view;
    public AroundDetailWebViewClient(WeShopAroundDetailView view) {
        this.view = view;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        WeShopAroundDetailView.getUiHandler(this.view).post(new AroundDetailErrorRunnable(this, description));
    }

    @Override
    @TargetApi(8)
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling refuses every SSL error, so such a page does not load.
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(false);
        CookieSyncManager.getInstance().sync(); // 同步cookie
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // handleUrl runs for every URL, before the redirect check below.
        UrlAction actionItem = ApiClient.handleUrl(WeShopAroundDetailView.getActivity(this.view), url);
        boolean isSuccess = true;
        // A redirect link is opened with the first installed activity of one specific package, if
        // there is one; returning false then lets the WebView load it as well.
        if (url.startsWith("http://redirect.simba.taobao.com")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            for (ResolveInfo r : WeShopAroundDetailView.getActivity(this.view).getPackageManager().queryIntentActivities(intent, 0)) {
                if (r.activityInfo.packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(r.activityInfo.packageName);
                    WeShopAroundDetailView.getActivity(this.view).startActivity(intent);
                    break;
                }
            }
            return false;
        }
        // Returning false makes the WebView load the URL itself; any other action returns true.
        if (actionItem.loadInWebView) {
            super.shouldOverrideUrlLoading(view, url);
            isSuccess = false;
        }
        else if (actionItem.type == UrlActionType.ACTIONGROUP) {
            // The value must be numeric or parseInt throws out of this callback.
            int actionId = Integer.parseInt(actionItem.value);
            // For example a value of "12" is handled as "actionitems:12".
            ApiClient.handleUrl(WeShopAroundDetailView.getActivity(this.view), "actionitems:" + actionId);
        }
        return isSuccess;
    }
}
