/*
 * Web view client for a module page. It logs when a page starts and finishes, turns images on and
 * clears the loading flag once a page finishes, cancels on SSL errors, and routes link clicks.
 * Links with mailto, geo or tel schemes go to the system VIEW intent. Other links go to
 * ApiClient.handleUrl, whose result decides whether the web view loads them or an app action runs.
 */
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

public final class ModuleWebViewClient extends WebViewClient {
    
    private ModulePageView view;
    
    public ModuleWebViewClient(ModulePageView paramModulePageView) {
        this.view = paramModulePageView;
    }
    
    public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
        ApiClient.logDebug("AppDebug", "onPageStarted:" + paramString);
    }
    
    @Override
    public void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler,
                                   SslError paramSslError) {
        // cancel() stops loading the page that has the certificate error.
        paramSslErrorHandler.cancel();
    }
    
    public final void onPageFinished(WebView paramWebView, String paramString) {
        ApiClient.logDebug("AppDebug", "onPageFinished");
        super.onPageFinished(paramWebView, paramString);
        // Once the page is finished, image loading is switched on and the view is shown. Clearing
        // the loading flag lets ModuleLoadTask run again.
        paramWebView.getSettings().setBlockNetworkImage(false);
        paramWebView.getSettings().setLoadsImagesAutomatically(true);
        paramWebView.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(this.view, false);
        // Writes the cookies the page set to persistent storage.
        CookieSyncManager.getInstance().sync();
    }
    
    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        // Returning true stops the web view from loading the URL itself. It stays true for scheme
        // links and for app actions, and becomes false only when handleUrl asks for the web view.
        boolean isLocal = true;
        if((!paramString.startsWith("mailto:")) && (!paramString.startsWith("geo:")) &&
                (!paramString.startsWith("tel:"))){
            UrlAction localUrlAction = ApiClient.handleUrl(ModulePageView.getActivity(this.view), paramString);
            if(localUrlAction.loadInWebView){
                super.shouldOverrideUrlLoading(paramWebView, paramString);
                isLocal = false;
            }else{
                if(localUrlAction.type == UrlActionType.ACTIONGROUP){
                    // An action group value is sent back to handleUrl as an actionitems: URL, so
                    // "12" becomes "actionitems:12". parseInt throws NumberFormatException if the
                    // value is not a whole number.
                    int actionid = Integer.parseInt(localUrlAction.value);
                    ApiClient.handleUrl(ModulePageView.getActivity(this.view), "actionitems:"+actionid);
                }
            }
        }else{
            Intent local = new Intent("android.intent.action.VIEW", Uri.parse(paramString));
            ModulePageView.getActivity(this.view).startActivity(local);
        }
        return isLocal;
    }
}
