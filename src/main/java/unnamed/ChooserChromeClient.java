/*
 * Chrome client for the content web view that answers page file inputs with a system chooser and
 * shows page alerts as native dialogs. Each openFileChooser variant keeps the page's ValueCallback
 * in contentView.mUploadMessage, so the callback outlives the call. It then starts the chooser
 * from contentView.context with request code 1. The wrapped client is passed to the
 * MyWebChromeClient superclass.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3240662.MyApplication;
import cn.ralrotra.client3240662.MyWebChromeClient;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.ContentShowView;

public final class ChooserChromeClient extends MyWebChromeClient {
	private ContentShowView contentView;
	
	public ChooserChromeClient(ContentShowView pContentView, WebChromeClient client) {
		super(client);
		contentView = pContentView;
	}

    @Override
    public final void openFileChooser( ValueCallback uploadMsg, String acceptType, String capture) {
    	// The three- and two-argument variants replace any pending callback and offer images only.
    	contentView.mUploadMessage = uploadMsg;  
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
        i.addCategory(Intent.CATEGORY_OPENABLE);  
        i.setType("image/*");  
        contentView.context.startActivityForResult( Intent.createChooser( i, contentView.context.getString(R.string.file_browser) ), 1 );
    }
    
	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
    	contentView.mUploadMessage = uploadMsg;  
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
        i.addCategory(Intent.CATEGORY_OPENABLE);  
        i.setType("image/*");  
        contentView.context.startActivityForResult(  Intent.createChooser( i, contentView.context.getString(R.string.file_browser) ), 1 );
	}
    
	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
    	// The one-argument variant starts a chooser only when no callback is pending and accepts
    	// any type, so a second call while one is pending is ignored.
    	if(contentView.mUploadMessage == null){
    		contentView.mUploadMessage = uploadMsg;
    		Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
    		i.addCategory(Intent.CATEGORY_OPENABLE);  
    		i.setType("*/*");
    		contentView.context.startActivityForResult( Intent.createChooser( i, contentView.context.getString(R.string.browser) ), 1 );
    	}
    }
    
    @Override
    public final boolean onJsAlert(WebView view, String url, String message,  final JsResult result) {   
        // The dialog is built on MyApplication.currentActivity rather than on the web view's own
        // context.
        AlertDialog.Builder b2 = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.alert_dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.alert_dialog_ok,  new JsAlertButtonListener(this));
        b2.setCancelable(false);
        b2.create();
        b2.show();
        // The JsResult is cancelled at once, so the page's alert call returns without waiting for
        // OK, and returning true tells WebView that the alert was handled here.
        result.cancel();
        return true;
    }
}
