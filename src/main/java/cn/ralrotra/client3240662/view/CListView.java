/*
 * Shows a home button above a paged list whose pages come from ApiClient. One routine,
 * loadRunnable, fetches the next page: the constructor starts it once on a new thread, and it is
 * also handed to XListView so the list can run it again. Each reply is applied on the UI thread,
 * where entries and the titles adapter grow together, so a row's position indexes its
 * PrimaryEntry, and tapping a row opens that entry's action. The static accessors give the paging
 * counters, the flags, the footer and the load routine to code that holds the view.
 */
package cn.ralrotra.client3240662.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.component.XListView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DialogHelper;
import unnamed.ListLoadMoreListener;
import unnamed.ListResult;
import unnamed.PrimaryEntry;
import unnamed.ToMainClickListener;

/**
 * A plain list of the server's entries, page by page, with a button back to the home screen.
 */
public class CListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	private XListView list;
	/**
	 * Kept in step with titles: both get the same items in the same order, so index i means the
	 * same entry in each.
	 */
	private ArrayList entries = new ArrayList();
	private ArrayAdapter titles;
	/**
	 * Zero before any reply, so the first request asks for page 1.
	 */
	private int currentPage = 0;
	/**
	 * One until the server reports its own count.
	 */
	private int totalPages = 1;
	/**
	 * Read and written only through the static accessors here; -1 until something sets it.
	 */
	private int lastPosition = -1;
	/**
	 * Cleared by every finished load, whether it succeeded, failed or threw.
	 */
	private boolean loadingMore = false;
	private Runnable loadRunnable = new Runnable() {
		public void run() {
			load();
		}
	};

	public CListView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.item = item;
		Button home = new Button(activity);
		home.setText(R.string.menu_home);
		home.setOnClickListener(new ToMainClickListener(this));
		addView(home);
		// The same runnable the constructor starts, so a list-driven load fetches the next page
		// exactly as the first load does.
		this.list = new XListView(activity, this.loadRunnable, new ListLoadMoreListener(this));
		this.titles = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new ArrayList());
		this.list.setAdapter(this.titles);
		this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				// Rows at or past the end of entries open nothing.
				if (position < entries.size())
					DialogHelper.openAction(CListView.this.activity, ((PrimaryEntry) entries.get(position)).action, null);
			}
		});
		addView(this.list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The first page is fetched off the UI thread.
		new Thread(this.loadRunnable).start();
	}

	/** On a worker thread: the next page, added to the list on the UI thread. */
	private void load() {
		try {
			// Asks for currentPage + 1 but does not advance currentPage; only the reply does.
			// After page 2 has loaded the request is for page 3, and if it fails the next try asks
			// for page 3 again.
			final ListResult result = ApiClient.request(this.activity, this.item.apiPath, "", this.currentPage + 1, 0, this.item.actionParam);
			// The adapter and the list may only be touched on the UI thread, so the reply is
			// applied there.
			post(new Runnable() {
				public void run() {
					// Reset before the success check so the error path resets it as well.
					loadingMore = false;
					if (!result.status.success) {
						DialogHelper.showError(activity, result.status.message, result.status);
						return;
					}
					// Taken from the server rather than counted locally.
					currentPage = result.page;
					totalPages = result.totalPages;
					// Adding to entries and titles in one loop keeps their indices aligned; each
					// titles.add also refreshes the ArrayAdapter's rows.
					for (int i = 0; i < result.items.size(); i++) {
						entries.add(result.items.get(i));
						titles.add(((PrimaryEntry) result.items.get(i)).title);
					}
					list.setPaging(currentPage, totalPages);
				}
			});
		} catch (Exception e) {
			// Any exception, from the network or from parsing, ends here and shows the generic
			// load error.
			post(new Runnable() {
				public void run() {
					loadingMore = false;
					DialogHelper.showError(activity, activity.getString(R.string.app_loaderror), null);
				}
			});
		}
	}

	public static Context getContext(CListView listView) {
		return listView.activity;
	}

	public static int getCurrentPage(CListView listView) {
		return listView.currentPage;
	}

	public static int getTotalPages(CListView listView) {
		return listView.totalPages;
	}

	public static int getLastPosition(CListView listView) {
		return listView.lastPosition;
	}

	public static void setLastPosition(CListView listView, int position) {
		listView.lastPosition = position;
	}

	public static boolean isLoadingMore(CListView listView) {
		return listView.loadingMore;
	}

	public static void setLoadingMore(CListView listView, boolean loading) {
		listView.loadingMore = loading;
	}

	public static void showLoadMore(CListView listView) {
		listView.list.getFooter().setFooterState(2);
	}

	public static View getLoadMoreView(CListView listView) {
		return listView.list.getFooter();
	}

	public static Runnable getLoadRunnable(CListView listView) {
		return listView.loadRunnable;
	}
}
