/*
 * Shows a paged list inside an XListView and runs one shared load task, loadRunnable, for every
 * load. The constructor and reload run it on a new thread. The list's load-more hook first bumps
 * the page and then runs it directly on whatever thread calls the hook. The task is built from
 * this view and reaches page, API path, parameters and result through the static accessors.
 * applyResult copies the page count and posts a ListUpdateRunnable through the handler, so the
 * list changes on the thread that built the view. The activity's reload and confirm callbacks are
 * pointed at this view.
 */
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
import unnamed.StatusInfo;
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
	/**
	 * Source of the API path and request parameters returned by getApiPath and getRequestParams.
	 */
	private ActionItem item;
	private XListView list;
	/**
	 * A Handler created during construction posts to that thread's looper, so updates queued from
	 * the load thread run on the UI thread.
	 */
	private Handler handler = new Handler();
	private ListResult result;
	private ArrayList primaryItems = new ArrayList();
	private ArrayList secondaryItems = new ArrayList();
	/**
	 * Starts at 1 and is put back to 1 by reload. prepareNextPage adds one without checking
	 * totalPages.
	 */
	private int page = 1;
	private int totalPages = 1;
	/**
	 * -1 means no scroll position has been recorded yet; reload sets it back to -1.
	 */
	private int lastScrollIndex = -1;
	private boolean loading = false;
	private Runnable loadRunnable = new ListLoadRunnable(this);
	private AdapterView.OnItemClickListener itemCallback = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView parent, View view, int position, long id) {
			// Only PrimaryEntry rows open an action; taps on any other kind of row do nothing.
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
				// The page is advanced before the load runs, so the task requests the next page,
				// e.g. 2 after the first.
				prepareNextPage(CListFullView.this);
				loadRunnable.run();
			}
		}, new ListScrollListener(this));
		this.list.setOnItemClickListener(this.itemCallback);
		addView(this.list);
		// These replace whatever callbacks the activity held, so the most recently built list view
		// receives them.
		activity.reloadCallback = new ListReloadCallback(this);
		activity.confirmCallback = new ListRefreshCallback(this);
		new Thread(this.loadRunnable).start();
	}

	/** A failed load: the server's message, with the actions it offers and Retry unless it says none. */
	public void showLoadError(final StatusInfo status) {
		// Clearing the flag lets a later scroll or retry start another load.
		this.loading = false;
		new AlertDialog.Builder(this.activity).setTitle(status.message).setItems(DialogHelper.labels(status.items, status.isLastPage ? null : this.activity.getString(R.string.Retry), null), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Indexes below the server's action count open that action. Any later entry goes
				// to the reload. With two actions, taps 0 and 1 open them and tap 2 retries.
				if (which < status.items.size())
					DialogHelper.openAction(activity, (ActionItem) status.items.get(which), null);
				else
					new ListRetryCallback(CListFullView.this).onReload();
			}
		}).show();
	}

	/** Loads the list again from its first page. */
	public static void reload(CListFullView fullView) {
		// Only the page and the scroll mark are reset; the primary and secondary lists are left as
		// they are.
		fullView.page = 1;
		fullView.lastScrollIndex = -1;
		new Thread(fullView.loadRunnable).start();
	}

	/** On the load thread: shows the page on the UI thread. */
	public static void applyResult(CListFullView fullView) {
		// setResult must have stored a result first, or this read fails.
		fullView.totalPages = fullView.result.totalPages;
		fullView.handler.post(new ListUpdateRunnable(fullView));
	}

	public static void refreshView(CListFullView fullView) {
		// The footer is shown again and the list is told its position, e.g. page 2 of 5.
		fullView.list.getFooter().setVisibility(VISIBLE);
		fullView.list.setPaging(fullView.page, fullView.totalPages);
	}

	public static void prepareNextPage(CListFullView fullView) {
		fullView.page++;
	}

	public static Context getContext(CListFullView fullView) {
		return fullView.activity;
	}

	public static String getApiPath(CListFullView fullView) {
		return fullView.item.apiPath;
	}

	public static String getRequestParams(CListFullView fullView) {
		return fullView.item.actionParam;
	}

	public static int getPage(CListFullView fullView) {
		return fullView.page;
	}

	public static int getTotalPages(CListFullView fullView) {
		return fullView.totalPages;
	}

	public static ListResult getResult(CListFullView fullView) {
		return fullView.result;
	}

	public static void setResult(CListFullView fullView, ListResult result) {
		fullView.result = result;
	}

	public static void setRequestPending(CListFullView fullView, boolean pending) {
	}

	public static Handler getHandler(CListFullView fullView) {
		return fullView.handler;
	}

	/**
	 * Writes the same flag as setLoading, so either one marks a load as running.
	 */
	public static void setRefreshing(CListFullView fullView, boolean refreshing) {
		fullView.loading = refreshing;
	}

	public static boolean isLoading(CListFullView fullView) {
		return fullView.loading;
	}

	public static void setLoading(CListFullView fullView, boolean loading) {
		fullView.loading = loading;
	}

	public static ListView getListView(CListFullView fullView) {
		return fullView.list;
	}

	public static View getFooter(CListFullView fullView) {
		return fullView.list.getFooter();
	}

	public static boolean isFirstPage(CListFullView fullView) {
		return fullView.page == 1;
	}

	public static ArrayList getPrimaryItems(CListFullView fullView) {
		return fullView.primaryItems;
	}

	public static ArrayList getSecondaryItems(CListFullView fullView) {
		return fullView.secondaryItems;
	}

	public static AdapterView.OnItemClickListener getItemCallback(CListFullView fullView) {
		return fullView.itemCallback;
	}

	public static int getLastScrollIndex(CListFullView fullView) {
		return fullView.lastScrollIndex;
	}

	public static void setLastScrollIndex(CListFullView fullView, int index) {
		fullView.lastScrollIndex = index;
	}

	public static Runnable getLoadRunnable(CListFullView fullView) {
		return fullView.loadRunnable;
	}
}
