package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web page screen's client: shows images once a page is loaded, and opens app links as
 * actions.
 */
final class HtmlWebViewClient extends WebViewClient {
	private HtmlModeInitTask initTask;

	HtmlWebViewClient(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	public final void onPageFinished(WebView view, String url) {
		// Network images are shown only once the page has loaded.
		view.getSettings().setBlockNetworkImage(false);
		super.onPageFinished(view, url);
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlAction action = ApiClient.handleUrl(initTask.holder.activity, url);
		// An action group is opened a second time, as an actionitems: url.
		if (action.type == UrlActionType.ACTIONGROUP)
			ApiClient.handleUrl(initTask.holder.activity, "actionitems:" + action.value);
		// Returning true stops the web view from loading the url itself.
		return !action.loadInWebView;
	}
}
