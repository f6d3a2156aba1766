/*
 * Lists nearby shops and holds the paging and filter state that its helper classes share. The
 * constructor wires the list's scroll and click listeners, the search box and the area label, then
 * starts loadTask on a new thread; notifyLoaded posts AroundShopsUpdateRunnable so the answer is
 * shown on the UI thread. Outside this class the paging fields (currentPage, pageCount,
 * lastFirstVisible, loading), the last result and the area and keyword filters are reached only
 * through the static accessors.
 */
package cn.ralrotra.client3240662.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

import unnamed.ActionItem;
import unnamed.AreaInfo;
import unnamed.AroundAreaAdapter;
import unnamed.AroundAreaItemClickListener;
import unnamed.AroundDialogDismissListener;
import unnamed.AroundEditorActionListener;
import unnamed.AroundItemClickListener;
import unnamed.AroundScrollListener;
import unnamed.AroundSearchClickListener;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopsLoadRunnable;
import unnamed.AroundShopsResult;
import unnamed.AroundShopsUpdateRunnable;
import unnamed.AroundTextWatcher;
import unnamed.ListScrollStateListener;

import java.util.ArrayList;

/**
 * The shops near the user, nearest first, ten a page and the next page at the list's end; an
 * area picked from the area label's popup or a keyword searched in the box narrows them.
 */
public class WeShopAroundView extends LinearLayout {
	/**
	 * Public and fetched once at construction, unlike the other fields, which are private.
	 */
	public InputMethodManager inputManager;
	private BaseActivity activity;
	private ActionItem action;
	/**
	 * Made on the constructing thread; notifyLoaded posts through it from the load thread.
	 */
	private Handler handler = new Handler();
	private ListScrollStateListener scrollListener;
	/**
	 * One runnable instance, started by the constructor and handed out by getLoadTask.
	 */
	private Runnable loadTask = new AroundShopsLoadRunnable(this);
	private ArrayList shops = new ArrayList();
	private ArrayList areas = new ArrayList();
	private AroundShopAdapter shopAdapter;
	private AroundShopsResult result;
	private AreaInfo area;
	private Dialog areaPopup;
	private String keyword = "";
	/**
	 * Pages count from 1; pageCount stays 0 until setPageCount is called.
	 */
	private int currentPage = 1, pageCount, lastFirstVisible;
	/**
	 * firstLoad starts true and changes only through setFirstLoad.
	 */
	private boolean loading, firstLoad = true;

	public WeShopAroundView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.action = item;
		this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.around, this);
		// The around listener is wrapped, and the wrapper is kept so getScrollListener can return
		// it.
		this.scrollListener = new ListScrollStateListener(new AroundScrollListener(this));
		getShopList(this).setOnScrollListener(this.scrollListener);
		getShopList(this).setOnItemClickListener(new AroundItemClickListener(this));
		getSearchInput(this).setOnClickListener(new AroundSearchClickListener(this));
		getSearchInput(this).setOnEditorActionListener(new AroundEditorActionListener(this));
		getSearchInput(this).addTextChangedListener(new AroundTextWatcher(this));
		getAreaLabel(this).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showAreas();
			}
		});
		// Loading starts as soon as the view exists, off the UI thread; nothing is shown until
		// notifyLoaded is called.
		new Thread(this.loadTask).start();
	}

	/** The popup of the areas that the last answer offered. */
	private void showAreas() {
		// Only a successful answer replaces the area list; otherwise the popup shows the previous
		// list, which is empty before any success.
		if (this.result != null && this.result.status.success)
			this.areas = this.result.areas;
		ListView list = new ListView(this.activity);
		list.setAdapter(new AroundAreaAdapter(this, this.activity, this.areas));
		list.setOnItemClickListener(new AroundAreaItemClickListener(this));
		// A new dialog on each tap of the area label; the field keeps the latest so getAreaPopup
		// can reach it.
		this.areaPopup = new Dialog(this.activity);
		this.areaPopup.setContentView(list);
		this.areaPopup.show();
	}

	public static void showMessage(WeShopAroundView aroundView, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.Notice).setMessage(message)
				.setPositiveButton(R.string.OK, new AroundDialogDismissListener(aroundView)).show();
	}

	/** Shows the loaded page on the UI thread. */
	public static void notifyLoaded(WeShopAroundView aroundView) {
		// Called from a worker thread, it hands the update to the UI thread's handler, since views
		// may only change there.
		aroundView.handler.post(new AroundShopsUpdateRunnable(aroundView));
	}

	public static void nextPage(WeShopAroundView aroundView) {
		// Only moves the counter; no load is started here.
		aroundView.currentPage++;
	}

	public static BaseActivity getActivity(WeShopAroundView aroundView) {
		return aroundView.activity;
	}

	public static ActionItem getAction(WeShopAroundView aroundView) {
		return aroundView.action;
	}

	public static ListScrollStateListener getScrollListener(WeShopAroundView aroundView) {
		return aroundView.scrollListener;
	}

	public static Runnable getLoadTask(WeShopAroundView aroundView) {
		return aroundView.loadTask;
	}

	public static ArrayList getShops(WeShopAroundView aroundView) {
		return aroundView.shops;
	}

	public static ArrayList getAreas(WeShopAroundView aroundView) {
		return aroundView.areas;
	}

	public static Dialog getAreaPopup(WeShopAroundView aroundView) {
		return aroundView.areaPopup;
	}

	public static TextView getAreaLabel(WeShopAroundView aroundView) {
		return (TextView) aroundView.findViewById(R.id.around_area);
	}

	public static ListView getShopList(WeShopAroundView aroundView) {
		return (ListView) aroundView.findViewById(R.id.around_list);
	}

	public static EditText getSearchInput(WeShopAroundView aroundView) {
		return (EditText) aroundView.findViewById(R.id.around_search);
	}

	public static View getSearchHint(WeShopAroundView aroundView) {
		return aroundView.findViewById(R.id.around_search_hint);
	}

	public static AroundShopAdapter getShopAdapter(WeShopAroundView aroundView) {
		return aroundView.shopAdapter;
	}

	public static void setShopAdapter(WeShopAroundView aroundView, AroundShopAdapter adapter) {
		aroundView.shopAdapter = adapter;
	}

	public static AroundShopsResult getResult(WeShopAroundView aroundView) {
		return aroundView.result;
	}

	public static void setResult(WeShopAroundView aroundView, AroundShopsResult result) {
		aroundView.result = result;
	}

	public static AreaInfo getArea(WeShopAroundView aroundView) {
		return aroundView.area;
	}

	public static void setArea(WeShopAroundView aroundView, AreaInfo area) {
		aroundView.area = area;
	}

	public static String getKeyword(WeShopAroundView aroundView) {
		return aroundView.keyword;
	}

	public static void setKeyword(WeShopAroundView aroundView, String keyword) {
		aroundView.keyword = keyword;
	}

	public static int getCurrentPage(WeShopAroundView aroundView) {
		return aroundView.currentPage;
	}

	public static void setCurrentPage(WeShopAroundView aroundView, int page) {
		aroundView.currentPage = page;
		// Back at page 1, the list's end may be reached at the same row again.
		if (page == 1)
			aroundView.lastFirstVisible = 0;
	}

	public static int getPageCount(WeShopAroundView aroundView) {
		return aroundView.pageCount;
	}

	public static void setPageCount(WeShopAroundView aroundView, int count) {
		aroundView.pageCount = count;
	}

	public static int getLastFirstVisible(WeShopAroundView aroundView) {
		return aroundView.lastFirstVisible;
	}

	public static void setLastFirstVisible(WeShopAroundView aroundView, int first) {
		aroundView.lastFirstVisible = first;
	}

	public static boolean isLoading(WeShopAroundView aroundView) {
		return aroundView.loading;
	}

	public static void setLoading(WeShopAroundView aroundView, boolean loading) {
		aroundView.loading = loading;
	}

	public static void setFirstLoad(WeShopAroundView aroundView, boolean first) {
		aroundView.firstLoad = first;
	}
}
