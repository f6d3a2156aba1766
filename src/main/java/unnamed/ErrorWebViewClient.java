/*
 * Web view client for the image viewer that shows a long toast with the localized load-failure
 * text and the WebView's error description whenever a page fails to load; page completion keeps
 * the default behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3240662.ImageViewerActivity;
import cn.ralrotra.client3240662.R;

public final class ErrorWebViewClient extends WebViewClient {

	private ImageViewerActivity activity;

	public ErrorWebViewClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(activity, activity.getString(R.string.loading_failed) + ": " + description, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
