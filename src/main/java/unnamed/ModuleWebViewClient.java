package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3240662.view.ModulePageView;

/**
 * Routes page links for the module screen and shows the web view once a page has finished loading.
 */
public final class ModuleWebViewClient extends WebViewClient {
    
    private ModulePageView view;
    
    public ModuleWebViewClient(ModulePageView view) {
        this.view = view;
    }
    
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        ApiClient.logDebug("AppDebug", "onPageStarted:" + url);
    }
    
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler,
                                   SslError error) {
        // Any certificate error cancels the request instead of proceeding.
        handler.cancel();
    }
    
    public final void onPageFinished(WebView webView, String url) {
        ApiClient.logDebug("AppDebug", "onPageFinished");
        super.onPageFinished(webView, url);
        // Network images are allowed again once the page has finished loading.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(this.view, false);
        // Cookies set during the load are flushed to persistent storage.
        CookieSyncManager.getInstance().sync();
    }
    
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean isLocal = true;
        // mailto, geo and tel links leave the WebView and open in whichever app handles them.
        if((!url.startsWith("mailto:")) && (!url.startsWith("geo:")) &&
                (!url.startsWith("tel:"))){
            UrlAction action = ApiClient.handleUrl(ModulePageView.getActivity(this.view), url);
            // Returning false here lets the WebView load the URL itself; every other path returns
            // true.
            if(action.loadInWebView){
                super.shouldOverrideUrlLoading(webView, url);
                isLocal = false;
            }else{
                if(action.type == UrlActionType.ACTIONGROUP){
                    // The action value must be numeric or parsing throws; a value of "12" is
                    // dispatched again as "actionitems:12".
                    int actionId = Integer.parseInt(action.value);
                    ApiClient.handleUrl(ModulePageView.getActivity(this.view), "actionitems:"+actionId);
                }
            }
        }else{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ModulePageView.getActivity(this.view).startActivity(intent);
        }
        return isLocal;
    }
}
