/*
 * Sets up HtmlModeActivity's web page screen, loading the address from webModeInfo.link. It looks
 * up the bottom bar and its buttons and stores them on the activity, then configures the WebView
 * and starts loading. Every listener and client gets this task so it can reach the activity
 * through the holder. When showControls is false, the close and fav buttons and the bottom bar are
 * hidden and no button listeners are attached.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3240662.HtmlModeActivity;
import cn.ralrotra.client3240662.JavascriptInterface;
import cn.ralrotra.client3240662.R;

final class HtmlModeInitTask implements Runnable {
    final HtmlModeHolder holder;

    HtmlModeInitTask(HtmlModeHolder m) {
	holder = m;
    }

    public final void run() {
	// url starts empty; the page address goes into content, which loadUrl uses at the end of run.
	holder.activity.url = "";
	holder.activity.content = holder.activity.webModeInfo.link;
	HtmlModeActivity
		.setBottomBar(
			holder.activity,
			(LinearLayout) holder.activity
				.findViewById(R.id.webviewbar));
	HtmlModeActivity.setBackButton(holder.activity,
		(ImageView) holder.activity.findViewById(R.id.goBack));
	HtmlModeActivity.setForwardButton(holder.activity,
		(ImageView) holder.activity.findViewById(R.id.goForward));
	HtmlModeActivity.setFavButton(holder.activity,
		(ImageView) holder.activity.findViewById(R.id.htmlFav));
	HtmlModeActivity.setRefreshButton(
		holder.activity,
		(ImageView) holder.activity
			.findViewById(R.id.htmlmodeRefresh));
	HtmlModeActivity.setCloseButton(holder.activity,
		(ImageView) holder.activity.findViewById(R.id.htmlmodeClose));
	HtmlModeActivity.setMenuButton(holder.activity,
		(ImageView) holder.activity.findViewById(R.id.htmlMenuButton));
	// The menu button is hidden whatever showControls says.
	HtmlModeActivity.getMenuButton(holder.activity).setVisibility(
		View.GONE);
	if (holder.activity.webModeInfo.showControls) {
	    // Back, forward, refresh and close each get a click listener; close also gets a touch
	    // listener, and fav gets only a touch listener.
	    HtmlModeActivity.getBackButton(holder.activity)
		    .setOnClickListener(new HtmlModeExitListener(this));
	    HtmlModeActivity.getForwardButton(holder.activity)
		    .setOnClickListener(new HtmlForwardClickListener(this));
	    HtmlModeActivity.getRefreshButton(holder.activity)
		    .setOnClickListener(new HtmlRefreshClickListener(this));
	    HtmlModeActivity.getCloseButton(holder.activity)
		    .setOnClickListener(new HtmlCloseClickListener(this));
	    HtmlModeActivity.getCloseButton(holder.activity)
		    .setOnTouchListener(new HtmlTouchListener(this));
	    HtmlModeActivity.getFavButton(holder.activity).setOnTouchListener(
		    new HtmlDragTouchListener(this));
	} else {
	    HtmlModeActivity.getCloseButton(holder.activity).setVisibility(
		    View.GONE);
	    HtmlModeActivity.getFavButton(holder.activity).setVisibility(
		    View.GONE);
	    HtmlModeActivity.getBottomBar(holder.activity).setVisibility(
		    View.GONE);
	}
	holder.activity.webView = (WebView) holder.activity
		.findViewById(R.id.webview);
	// JavaScript is enabled while form-data and password saving are off. Database and DOM storage
	// are on so pages can keep local data.
	holder.activity.webView.getSettings().setJavaScriptEnabled(true);
	holder.activity.webView.getSettings().setSaveFormData(false);
	holder.activity.webView.getSettings().setSavePassword(false);
	holder.activity.webView.getSettings().setSupportZoom(false);
	holder.activity.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	holder.activity.webView.requestFocus(View.FOCUS_DOWN);
	holder.activity.webView.getSettings().setDatabaseEnabled(true);
	holder.activity.webView.getSettings().setDomStorageEnabled(true);
	// The chrome client wraps a plain WebChromeClient together with this task.
	holder.activity.webView.setWebChromeClient(new FileChooserChromeClient(
		this, new WebChromeClient()));
	holder.activity.webView
		.setOnTouchListener(new HtmlFocusTouchListener(this));
	holder.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
	holder.activity.webView.getSettings().setSupportMultipleWindows(false);
	holder.activity.webView.getSettings().setUseWideViewPort(true);
	holder.activity.webView.getSettings().setLayoutAlgorithm(
		WebSettings.LayoutAlgorithm.NORMAL);
	holder.activity.webView.getSettings()
		.setJavaScriptCanOpenWindowsAutomatically(true);
	// Page scripts see the JavascriptInterface object as the global named zhuievent.
	holder.activity.webView.addJavascriptInterface(new JavascriptInterface(
		holder.activity), "zhuievent");

	holder.activity.webView.setWebViewClient(new HtmlWebViewClient(this));

	// Network images are blocked before the first load begins.
	holder.activity.webView.getSettings().setBlockNetworkImage(true);
	// Loading starts only after the WebViewClient is set, so that client's callbacks cover this
	// first page.
	holder.activity.webView.loadUrl(holder.activity.content);
	ApiClient.logDebug("ZhuiDebug", holder.activity.content);
    }
}
