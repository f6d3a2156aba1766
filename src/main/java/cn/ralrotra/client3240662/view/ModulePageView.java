/*
 * Holds a WebView and a ModulePageLayout, which sits in a scroll view stacked above it in the
 * frame. load stores the activity, item and page data, replaces the activity's reload and confirm
 * callbacks with ones bound to this view, and posts ModuleContentUpdater to fill the views. reload
 * shows the progress dialog and runs the shared ModuleLoadTask on a new thread. showActionResult
 * presents failures. The static accessors expose the fields to those helper classes, so the page
 * data, the loading flag and the handler are shared state between them.
 */
package cn.ralrotra.client3240662.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.component.ModulePageLayout;
import cn.ralrotra.client3240662.component.MyScrollViewTo;

import unnamed.ActionItem;
import unnamed.StatusInfo;
import unnamed.ApiClient;
import unnamed.DialogHelper;
import unnamed.LoadingDialog;
import unnamed.ModuleRefreshConfirmCallback;
import unnamed.ModuleContentUpdater;
import unnamed.ModuleDownloadListener;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleLoadTask;
import unnamed.ModulePage;
import unnamed.ModuleReloadCallback;
import unnamed.ModuleWebViewClient;

/**
 * A module page inside BaseActivity: the server's HTML in a web view, or its native layout.
 * Loading again runs on a worker thread that reaches the view through the static accessors.
 */
public class ModulePageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem item;
	private ModulePage pageData;
	private WebView webView;
	private ModulePageLayout renderer;
	private LoadingDialog progressDialog;
	private Handler handler = new Handler();
	/**
	 * One runnable instance; each reload starts a new thread on it.
	 */
	private Runnable loadTask = new ModuleLoadTask(this);
	/**
	 * Read and written only through isLoading and setLoading.
	 */
	private boolean loading = false;

	public ModulePageView(Context context) {
		super(context);
		this.webView = new WebView(context);
		this.webView.setWebViewClient(new ModuleWebViewClient(this));
		this.webView.setDownloadListener(new ModuleDownloadListener(this));
		this.renderer = new ModulePageLayout(context);
		// The scroll view is added after the WebView, so in the frame it is drawn above it.
		addView(this.webView);
		MyScrollViewTo scroll = new MyScrollViewTo(context);
		scroll.addView(this.renderer);
		addView(scroll);
		// Created once and reused by every reload.
		this.progressDialog = LoadingDialog.create(context);
	}

	public void load(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		this.item = item;
		this.pageData = page;
		// Replaces any callbacks another view had installed on the activity.
		activity.reloadCallback = new ModuleReloadCallback(this);
		activity.confirmCallback = new ModuleRefreshConfirmCallback(this);
		// The content is filled in a posted task, not within load itself.
		onLoadSuccess(this);
	}

	/** Loads the page again on a worker thread, with the progress dialog up. */
	public static void reload(ModulePageView view) {
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/**
	 * A failed load: the server's message, with the actions it offers and a next-page entry while
	 * more pages follow.
	 */
	public void showActionResult(Activity activity, StatusInfo result) {
		// With no actions to offer, a plain error is shown instead of a list.
		if (result.items.isEmpty()) {
			DialogHelper.showError(activity, result.message, result);
			return;
		}
		// A next-page entry is added only when more pages follow; no close entry is passed.
		CharSequence[] labels = DialogHelper.labels(result.items, result.isLastPage ? null : activity.getString(R.string.next_page), null);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(labels, new ModuleItemClickListener(this, result, activity, labels)).show();
	}

	public static void onLoadSuccess(ModulePageView view) {
		// The handler belongs to the thread that built the view, so the updater runs there even
		// when called from the load thread.
		view.handler.post(new ModuleContentUpdater(view));
	}

	public static void refreshView(ModulePageView view) {
		view.requestLayout();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	/**
	 * Returns the same object as getRenderer, typed as a ViewGroup.
	 */
	public static ViewGroup getContentLayout(ModulePageView view) {
		return view.renderer;
	}

	public static ModulePageLayout getRenderer(ModulePageView view) {
		return view.renderer;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModulePage getPageData(ModulePageView view) {
		return view.pageData;
	}

	/**
	 * Returns the value just stored.
	 */
	public static ModulePage setPageData(ModulePageView view, ModulePage page) {
		return view.pageData = page;
	}

	/**
	 * The item's apiPath serves as the module id.
	 */
	public static String getModuleId(ModulePageView view) {
		return view.item.apiPath;
	}

	public static String getModuleParams(ModulePageView view) {
		return view.item.actionParam;
	}

	public static Handler getResultHandler(ModulePageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(ModulePageView view) {
		return view.loadTask;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static boolean setLoading(ModulePageView view, boolean loading) {
		return view.loading = loading;
	}
}
