/*
 * Chrome client that replaces a page's JavaScript alert with a native dialog titled Notice. It has
 * a single button handled by JsAlertListener, and everything else is left to MyWebChromeClient.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3240662.MyWebChromeClient;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopAroundDetailView;

public final class AlertWebChromeClient extends MyWebChromeClient {
    
    public AlertWebChromeClient(WeShopAroundDetailView detailView,
                                WebChromeClient chromeClient) {
        super(chromeClient);
    }
    
    public final boolean onJsAlert(WebView view, String url, String message,
                                   JsResult result) {
        // The dialog is built on the web view's activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext()).setTitle(R.string.Notice)
                                           .setMessage(message)
                                           .setNegativeButton(R.string.exit_form,
                                                              new JsAlertListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        // cancel() answers the script at once, so the page does not wait for the dialog. Returning
        // true tells the WebView the alert was handled, so it shows none of its own.
        result.cancel();
        return true;
    }   
}
