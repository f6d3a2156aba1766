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
import unnamed.ListAdapterConfig;

import java.util.ArrayList;

/**
 * The shops near the user, nearest first, ten a page and the next page at the list's end; an
 * area picked from the area label's popup or a keyword searched in the box narrows them.
 */
public class WeShopAroundView extends LinearLayout {
	public InputMethodManager inputManager;
	private BaseActivity activity;
	private ActionItem action;
	private Handler handler = new Handler();
	private ListAdapterConfig scrollListener;
	private Runnable loadTask = new AroundShopsLoadRunnable(this);
	private ArrayList shops = new ArrayList();
	private ArrayList areas = new ArrayList();
	private AroundShopAdapter shopAdapter;
	private AroundShopsResult result;
	private AreaInfo area;
	private Dialog areaPopup;
	private String keyword = "";
	private int currentPage = 1, pageCount, lastFirstVisible;
	private boolean loading, firstLoad = true;

	public WeShopAroundView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.action = item;
		this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.around, this);
		this.scrollListener = new ListAdapterConfig(new AroundScrollListener(this));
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
		new Thread(this.loadTask).start();
	}

	/** The popup of the areas that the last answer offered. */
	private void showAreas() {
		if (this.result != null && this.result.status.success)
			this.areas = this.result.areas;
		ListView list = new ListView(this.activity);
		list.setAdapter(new AroundAreaAdapter(this, this.activity, this.areas));
		list.setOnItemClickListener(new AroundAreaItemClickListener(this));
		this.areaPopup = new Dialog(this.activity);
		this.areaPopup.setContentView(list);
		this.areaPopup.show();
	}

	public static void showMessage(WeShopAroundView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.Notice).setMessage(message)
				.setPositiveButton(R.string.OK, new AroundDialogDismissListener(v)).show();
	}

	/** Shows the loaded page on the UI thread. */
	public static void notifyLoaded(WeShopAroundView v) {
		v.handler.post(new AroundShopsUpdateRunnable(v));
	}

	public static void nextPage(WeShopAroundView v) {
		v.currentPage++;
	}

	public static BaseActivity getActivity(WeShopAroundView v) {
		return v.activity;
	}

	public static ActionItem getAction(WeShopAroundView v) {
		return v.action;
	}

	public static ListAdapterConfig getScrollListener(WeShopAroundView v) {
		return v.scrollListener;
	}

	public static Runnable getLoadTask(WeShopAroundView v) {
		return v.loadTask;
	}

	public static ArrayList getShops(WeShopAroundView v) {
		return v.shops;
	}

	public static ArrayList getAreas(WeShopAroundView v) {
		return v.areas;
	}

	public static Dialog getAreaPopup(WeShopAroundView v) {
		return v.areaPopup;
	}

	public static TextView getAreaLabel(WeShopAroundView v) {
		return (TextView) v.findViewById(R.id.around_area);
	}

	public static ListView getShopList(WeShopAroundView v) {
		return (ListView) v.findViewById(R.id.around_list);
	}

	public static EditText getSearchInput(WeShopAroundView v) {
		return (EditText) v.findViewById(R.id.around_search);
	}

	public static View getSearchHint(WeShopAroundView v) {
		return v.findViewById(R.id.around_search_hint);
	}

	public static AroundShopAdapter getShopAdapter(WeShopAroundView v) {
		return v.shopAdapter;
	}

	public static void setShopAdapter(WeShopAroundView v, AroundShopAdapter adapter) {
		v.shopAdapter = adapter;
	}

	public static AroundShopsResult getResult(WeShopAroundView v) {
		return v.result;
	}

	public static void setResult(WeShopAroundView v, AroundShopsResult result) {
		v.result = result;
	}

	public static AreaInfo getArea(WeShopAroundView v) {
		return v.area;
	}

	public static void setArea(WeShopAroundView v, AreaInfo area) {
		v.area = area;
	}

	public static String getKeyword(WeShopAroundView v) {
		return v.keyword;
	}

	public static void setKeyword(WeShopAroundView v, String keyword) {
		v.keyword = keyword;
	}

	public static int getCurrentPage(WeShopAroundView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopAroundView v, int page) {
		v.currentPage = page;
		// Back at page 1, the list's end may be reached at the same row again.
		if (page == 1)
			v.lastFirstVisible = 0;
	}

	public static int getPageCount(WeShopAroundView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopAroundView v, int count) {
		v.pageCount = count;
	}

	public static int getLastFirstVisible(WeShopAroundView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(WeShopAroundView v, int first) {
		v.lastFirstVisible = first;
	}

	public static boolean isLoading(WeShopAroundView v) {
		return v.loading;
	}

	public static void setLoading(WeShopAroundView v, boolean loading) {
		v.loading = loading;
	}

	public static void setFirstLoad(WeShopAroundView v, boolean first) {
		v.firstLoad = first;
	}
}
