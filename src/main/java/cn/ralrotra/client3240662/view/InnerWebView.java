package cn.ralrotra.client3240662.view;

import android.app.Activity;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.DownloadStartListener;
import unnamed.InnerWebViewClient;
import unnamed.WebViewChromeClient;

/**
 * A web page shown inside a screen: its links to app actions open them, its file inputs, alerts
 * and downloads ask the user, and the pages it visits are kept.
 */
public class InnerWebView extends LinearLayout {
	public Handler mHandler = new Handler();
	public Stack pageHistory = new Stack();
	public String pageTitle = "";
	public Activity context;
	public ValueCallback mUploadMessage;
	public WebView webView;

	public InnerWebView(Activity context, ActionItem item) {
		super(context);
		this.context = context;
		this.webView = new WebView(context);
		// JavaScript is on for every page this view loads.
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new InnerWebViewClient(this));
		this.webView.setWebChromeClient(new WebViewChromeClient(this, new WebChromeClient()));
		this.webView.setDownloadListener(new DownloadStartListener(this));
		addView(this.webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// sourceId is loaded as the URL itself.
		this.webView.loadUrl(item.sourceId);
	}
}
