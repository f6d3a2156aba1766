/*
 * Shows an article one page at a time in a WebView. Every load shows the progress dialog and then
 * runs the shared ContentLoader on a new thread. pageHistory holds the page numbers visited:
 * forward pushes the next page and keeps the HTML read so far, while back pops one and starts
 * again from an empty buffer. getHtml wraps pageHtml in CSS built from the stored text size, the
 * image setting and the nightMode field, and adds a "content:next" link that the WebViewClient
 * turns into forward(). The constructor installs the menu helper and the reload and confirm
 * callbacks on the activity, and many public fields are shared with those helper classes.
 */
package cn.ralrotra.client3240662.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.Stack;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

import unnamed.ActionDialogClickListener;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.DialogHelper;
import unnamed.ApiClient;
import unnamed.BackButtonListener;
import unnamed.ChooserChromeClient;
import unnamed.CloseMenuListener;
import unnamed.ContentInfo;
import unnamed.ContentLoader;
import unnamed.ContentReloadCallback;
import unnamed.ContentShowInfoCallback;
import unnamed.ContentShowMenuHelper;
import unnamed.ContentTouchListener;
import unnamed.ToolbarDragTouchListener;
import unnamed.DialogShowTask;
import unnamed.ForwardButtonListener;
import unnamed.LoadingDialog;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.RefreshButtonListener;
import unnamed.ShowImageToggleListener;
import unnamed.TextSizeMenuListener;

/**
 * The article reader: the article's pages in a web view, each next page added at the end of the
 * last, with back, forward and refresh, the floating handles, and a menu of reading settings kept
 * in the "htmlshow" preferences.
 */
public class ContentShowView extends FrameLayout {
	public BaseActivity context;
	public WebView webView;
	/**
	 * A single runnable instance; each load starts a new Thread on it.
	 */
	public Runnable loadContent = new ContentLoader(this);
	public ValueCallback mUploadMessage;
	/**
	 * Integer page numbers; the constructor puts 1 at the bottom.
	 */
	public Stack pageHistory = new Stack();
	public View menu;
	public View goback;
	public View toolbar;
	public int touchY;
	public int screenHeight;
	public int screenWidth;
	/**
	 * Starts at 1 to match the seeded history.
	 */
	public int currentPage = 1;
	public boolean pressed;
	public boolean dragged;
	public boolean loading;
	public boolean nightMode;
	/**
	 * Grows across forward moves; back() and only back() replaces it with an empty buffer here.
	 */
	public StringBuilder pageHtml = new StringBuilder();
	public SharedPreferences prefs;
	public ActionItem item;
	public String url = "";
	public String originalUrl = "";
	public String webUrl;
	/**
	 * Set to "1" by refresh; nothing in this class sets it back to "0".
	 */
	public String refreshFlag = "0";
	public int navId;
	public LoadingDialog progressDialog;
	public Handler mHandler = new Handler();
	public AlertDialog dialog;
	public Menu mMenu;
	public ContentInfo contentInfo;

	public ContentShowView(BaseActivity activity, ActionItem item) {
		super(activity);
		inflate(activity, R.layout.content_show, this);
		this.context = activity;
		this.item = item;
		// Reading settings live in the private "htmlshow" preferences file.
		this.prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		this.screenWidth = getResources().getDisplayMetrics().widthPixels;
		this.screenHeight = getResources().getDisplayMetrics().heightPixels;
		this.webView = (WebView) findViewById(R.id.content_web);
		this.webView.setWebChromeClient(new ChooserChromeClient(this, new WebChromeClient()));
		this.webView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				// Lifts any network image blocking once a page has finished loading.
				view.getSettings().setBlockNetworkImage(false);
			}

			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The next-page link is handled in the app; returning true keeps the WebView from
				// loading it.
				if (url.equals("content:next")) {
					forward();
					return true;
				}
				// Other URLs go to ApiClient.handleUrl, and the WebView loads them only when the
				// result says loadInWebView.
				return !ApiClient.handleUrl(context, url).loadInWebView;
			}
		});
		this.toolbar = findViewById(R.id.content_toolbar);
		this.goback = findViewById(R.id.content_goback);
		this.menu = findViewById(R.id.content_menu);
		// Type 1 reads with the toolbar; other articles start with the floating handles.
		this.toolbar.setVisibility(item.type == 1 ? VISIBLE : GONE);
		this.goback.setVisibility(item.type == 1 ? GONE : VISIBLE);
		this.menu.setVisibility(item.type == 1 ? GONE : VISIBLE);
		this.goback.setOnTouchListener(new ContentTouchListener(this));
		this.menu.setOnTouchListener(new ToolbarDragTouchListener(this, item));
		findViewById(R.id.content_back).setOnClickListener(new BackButtonListener(this));
		findViewById(R.id.content_forward).setOnClickListener(new ForwardButtonListener(this));
		findViewById(R.id.content_refresh).setOnClickListener(new RefreshButtonListener(this));
		activity.menuHelper = new ContentShowMenuHelper(this);
		activity.reloadCallback = new ContentReloadCallback(this);
		activity.confirmCallback = new ContentShowInfoCallback(this);
		this.progressDialog = LoadingDialog.create(activity);
		// Seeds the history so that going back from page 2 lands on page 1.
		this.pageHistory.push(Integer.valueOf(1));
		load();
	}

	private void load() {
		// The dialog goes up before the thread starts, so it is already showing when the loader
		// runs.
		this.progressDialog.show();
		new Thread(this.loadContent).start();
	}

	/** The previous page, shown alone. */
	public void back() {
		// Needs at least two entries: with [1, 2, 3] it pops 3 and peeks 2, so currentPage becomes
		// 2.
		this.pageHistory.pop();
		this.currentPage = ((Integer) this.pageHistory.peek()).intValue();
		// Emptied so the earlier page is shown alone instead of being added after the later ones.
		this.pageHtml = new StringBuilder();
		load();
	}

	/** The next page, added at the end. */
	public void forward() {
		// Does nothing before the first contentInfo arrives or on the last page; with totalPages 3
		// and currentPage 3 it returns at once.
		if (this.contentInfo == null || this.currentPage >= this.contentInfo.totalPages)
			return;
		this.currentPage++;
		this.pageHistory.push(Integer.valueOf(this.currentPage));
		load();
	}

	public void refresh() {
		// Reloads the current page without moving in the history.
		this.refreshFlag = "1";
		load();
	}

	/** The pages read so far, in the reading settings, with a link to the next page. */
	public String getHtml() {
		// A missing setting means TextAppearance_Small.
		int size = this.prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		// Small maps to 14px, Medium to 18px, and any other stored value to 22px.
		int px = size == android.R.style.TextAppearance_Small ? 14 : size == android.R.style.TextAppearance_Medium ? 18 : 22;
		// Night colours follow the nightMode field, not the NightMode preference; images are
		// hidden by CSS when ShowImg is 0.
		String style = "body{font-size:" + px + "px;" + (this.nightMode ? "background:#111111;color:#dddddd;" : "") + "}"
				+ (this.prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "");
		// Needs contentInfo to be set; the link appears only while more pages follow, for example
		// on page 2 of 3.
		String next = this.currentPage < this.contentInfo.totalPages ? "<p><a href=\"content:next\">" + this.context.getString(R.string.next_page) + "</a></p>" : "";
		return "<html><head><style>" + style + "</style></head><body>" + this.pageHtml + next + "</body></html>";
	}

	/** A failed load, from the load thread: the server's message and the actions it offers. */
	public void showActionDialog(Context ctx, ActionGroup actionGroup) {
		this.loading = false;
		// A Retry entry is offered only when the group is not the last page; Close is always
		// offered.
		CharSequence[] labels = DialogHelper.labels(actionGroup.items, actionGroup.isLastPage ? null : ctx.getString(R.string.Retry), ctx.getString(R.string.close));
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setTitle(this.contentInfo.message)
				.setItems(labels, new ActionDialogClickListener(this, actionGroup, ctx, labels));
		// mHandler was created on the thread that built the view, so the dialog is shown there and
		// not on the load thread.
		this.mHandler.post(new DialogShowTask(this, builder));
	}

	/** The reading menu: night mode, original page, images, text size, browser and close. */
	public void reloadMenu(boolean hasOriginal) {
		// Rebuilt from scratch on each call so every label matches the current preferences.
		this.mMenu.clear();
		// The label follows the stored NightMode preference.
		this.mMenu.add(this.prefs.getBoolean("NightMode", false) ? R.string.night_on : R.string.night_off).setOnMenuItemClickListener(new NightModeToggleListener(this));
		if (hasOriginal)
			this.mMenu.add(this.prefs.getInt("NoOptimize", 0) == 0 ? R.string.original_off : R.string.original_on).setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
		this.mMenu.add(this.prefs.getInt("ShowImg", 1) == 0 ? R.string.images_off : R.string.images_on).setOnMenuItemClickListener(new ShowImageToggleListener(this));
		this.mMenu.add(R.string.text_size).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		this.mMenu.add(R.string.browser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
		this.mMenu.add(R.string.close).setOnMenuItemClickListener(new CloseMenuListener(this));
	}
}
