/*
 * Handles file-upload requests from pages for InnerWebView and replaces JavaScript alerts with a
 * native dialog. Each openFileChooser variant stores the page's ValueCallback in the web view's
 * mUploadMessage and starts a chooser activity for result with request code 1. Whatever handles
 * that request code can then answer through the stored callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3240662.MyApplication;
import cn.ralrotra.client3240662.MyWebChromeClient;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.InnerWebView;

public final class WebViewChromeClient extends MyWebChromeClient {
  public WebViewChromeClient(InnerWebView webView, WebChromeClient original) {
    super(original);
    this.webView = webView;
  }
  @Override
  @TargetApi(Build.VERSION_CODES.ECLAIR)
  public final void openFileChooser(ValueCallback uploadMsg,
      String acceptType, String capture) {
    this.webView.mUploadMessage = uploadMsg;
    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.addCategory(Intent.CATEGORY_OPENABLE);
    i.setType("image/*");
    this.webView.context.startActivityForResult(Intent.createChooser(i,
          this.webView.context.getString(R.string.choose_image)), 1);
  }
  @Override
  @TargetApi(Build.VERSION_CODES.ECLAIR)
  public final void openFileChooser(ValueCallback uploadMsg,
      String acceptType) {
    // This variant also offers only images, whatever acceptType says.
    this.webView.mUploadMessage = uploadMsg;
    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.addCategory(Intent.CATEGORY_OPENABLE);
    i.setType("image/*");
    this.webView.context.startActivityForResult(Intent.createChooser(i,
          this.webView.context.getString(R.string.choose_image)), 1);
  }
  @Override
  public final void openFileChooser(ValueCallback uploadMsg) {
    // While a callback is pending, further requests through this variant return without opening a
    // chooser; otherwise it offers any file type.
    if (this.webView.mUploadMessage != null) return;
    this.webView.mUploadMessage = uploadMsg;
    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.addCategory(Intent.CATEGORY_OPENABLE);
    i.setType("*/*");
    this.webView.context.startActivityForResult(Intent.createChooser(i,
          this.webView.context.getString(R.string.choose_any_file)), 1);
  }
  @Override
  public final boolean onJsAlert(WebView webview, String s, String s1,
      JsResult jsresult) {
    // The alert uses the app's current activity and shows the page's message.
    AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MyApplication.currentActivity)
        .setTitle(R.string.Notice)
        .setMessage(s1)
        .setNegativeButton(R.string.exit_form, new JsAlertDismissListener(this));
    builder.setCancelable(true);
    builder.create();
    builder.show();
    // Cancelling the JsResult right away lets the script continue without waiting for the dialog,
    // and returning true tells the WebView the alert was handled.
    jsresult.cancel();
    return true;
  }
  private InnerWebView webView;
}
