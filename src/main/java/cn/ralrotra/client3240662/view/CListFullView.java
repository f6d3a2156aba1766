package cn.ralrotra.client3240662.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.component.XListView;

import unnamed.ActionItem;
import unnamed.ActionResult2;
import unnamed.DialogHelper;
import unnamed.ListLoadRunnable;
import unnamed.ListRefreshCallback;
import unnamed.ListReloadCallback;
import unnamed.ListResult;
import unnamed.ListRetryCallback;
import unnamed.ListScrollListener;
import unnamed.ListUpdateRunnable;
import unnamed.PrimaryEntry;

/**
 * A list of either kind of rows, page by page; the load runs on a worker thread that reaches the
 * view through the static accessors.
 */
public class CListFullView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem item;
	private XListView list;
	private Handler handler = new Handler();
	private ListResult result;
	private ArrayList primaryItems = new ArrayList();
	private ArrayList secondaryItems = new ArrayList();
	private int page = 1;
	private int totalPages = 1;
	private int lastScrollIndex = -1;
	private boolean loading = false;
	private Runnable loadRunnable = new ListLoadRunnable(this);
	private AdapterView.OnItemClickListener itemCallback = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView parent, View view, int position, long id) {
			if (parent.getItemAtPosition(position) instanceof PrimaryEntry)
				DialogHelper.openAction(activity, ((PrimaryEntry) parent.getItemAtPosition(position)).action, null);
		}
	};

	public CListFullView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		this.list = new XListView(activity, new Runnable() {
			public void run() {
				prepareNextPage(CListFullView.this);
				loadRunnable.run();
			}
		}, new ListScrollListener(this));
		this.list.setOnItemClickListener(this.itemCallback);
		addView(this.list);
		activity.reloadCallback = new ListReloadCallback(this);
		activity.confirmCallback = new ListRefreshCallback(this);
		new Thread(this.loadRunnable).start();
	}

	/** A failed load: the server's message, with the actions it offers and Retry unless it says none. */
	public void setMenu(final ActionResult2 status) {
		this.loading = false;
		new AlertDialog.Builder(this.activity).setTitle(status.message).setItems(DialogHelper.labels(status.items, status.isLastPage ? null : this.activity.getString(R.string.Retry), null), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which < status.items.size())
					DialogHelper.openAction(activity, (ActionItem) status.items.get(which), null);
				else
					new ListRetryCallback(CListFullView.this).onReload();
			}
		}).show();
	}

	/** Loads the list again from its first page. */
	public static void reload(CListFullView v) {
		v.page = 1;
		v.lastScrollIndex = -1;
		new Thread(v.loadRunnable).start();
	}

	/** On the load thread: shows the page on the UI thread. */
	public static void applyResult(CListFullView v) {
		v.totalPages = v.result.totalPages;
		v.handler.post(new ListUpdateRunnable(v));
	}

	public static void refreshView(CListFullView v) {
		v.list.getFooter().setVisibility(VISIBLE);
		v.list.setPaging(v.page, v.totalPages);
	}

	public static void prepareNextPage(CListFullView v) {
		v.page++;
	}

	public static Context getContext(CListFullView v) {
		return v.activity;
	}

	public static String getApiPath(CListFullView v) {
		return v.item.apiPath;
	}

	public static String getRequestParams(CListFullView v) {
		return v.item.actionParam;
	}

	public static int getPage(CListFullView v) {
		return v.page;
	}

	public static int getTotalPages(CListFullView v) {
		return v.totalPages;
	}

	public static ListResult getResult(CListFullView v) {
		return v.result;
	}

	public static void setResult(CListFullView v, ListResult result) {
		v.result = result;
	}

	public static void setRequestPending(CListFullView v, boolean pending) {
	}

	public static Handler getHandler(CListFullView v) {
		return v.handler;
	}

	public static void setRefreshing(CListFullView v, boolean refreshing) {
		v.loading = refreshing;
	}

	public static boolean isLoading(CListFullView v) {
		return v.loading;
	}

	public static void setLoading(CListFullView v, boolean loading) {
		v.loading = loading;
	}

	public static ListView getListView(CListFullView v) {
		return v.list;
	}

	public static View getLoadingView(CListFullView v) {
		return v.list.getFooter();
	}

	public static boolean isClearRequested(CListFullView v) {
		return v.page == 1;
	}

	public static ArrayList getPrimaryItems(CListFullView v) {
		return v.primaryItems;
	}

	public static ArrayList getSecondaryItems(CListFullView v) {
		return v.secondaryItems;
	}

	public static AdapterView.OnItemClickListener getItemCallback(CListFullView v) {
		return v.itemCallback;
	}

	public static int getLastScrollIndex(CListFullView v) {
		return v.lastScrollIndex;
	}

	public static void setLastScrollIndex(CListFullView v, int index) {
		v.lastScrollIndex = index;
	}

	public static Runnable getLoadRunnable(CListFullView v) {
		return v.loadRunnable;
	}
}
