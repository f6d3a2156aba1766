/*
 * Stacks a row of text tabs above a three-column picture grid and loads pages with GridLoadTask on
 * worker threads. Reaching the end of the grid starts the next page. onItemSelected switches to a
 * tab's parameters and restarts from page 1. startOver and shouldReset pass a one-shot flag to the
 * next load, which decides whether that load replaces the shown pictures or appends to them.
 * showPage posts a GridRefresher through the handler to the UI thread. showResultDialog ends a
 * failed load with a dialog.
 */
package cn.ralrotra.client3240662.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

import unnamed.ActionItem;
import unnamed.StatusInfo;
import unnamed.DialogHelper;
import unnamed.GridItemClickListener;
import unnamed.GridLoadTask;
import unnamed.GridRefresher;
import unnamed.LoadingDialog;
import unnamed.SearchParams;
import unnamed.SearchResult;
import unnamed.TabListAdapter;

/**
 * A grid of pictures: first the list's sub-categories, then the pictures of the chosen one, page
 * by page, under a row of text tabs. Loads run on a worker thread that reaches the view through
 * the static accessors.
 */
public class CListGridView extends LinearLayout {
	private BaseActivity activity;
	private LinearLayout tabs;
	private GridView gridView;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private SearchParams loadParams;
	private SearchResult searchResult;
	private Runnable loadRunnable = new GridLoadTask(this);
	/**
	 * gridItems and subItems are handed out through the getters; the view itself never fills them.
	 */
	private ArrayList gridItems = new ArrayList();
	private ArrayList subItems = new ArrayList();
	private ArrayList tabItems = new ArrayList();
	private ActionItem selectedItem;
	/**
	 * Index into tabItems of the chosen tab; -1 if the selected item isn't among them.
	 */
	private int selectedIndex = 0;
	private int page = 1;
	/**
	 * First visible position when the last page was triggered, or -1 for none, so one scroll end
	 * starts only one load.
	 */
	private int lastEnd = -1;
	private boolean loading = false;
	/**
	 * One-shot: set by startOver and cleared by the first shouldReset read.
	 */
	private boolean reset = false;

	public CListGridView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		// The request parameters start from the opening item's actionParam; later tab choices
		// overwrite them.
		this.loadParams = new SearchParams(item.actionParam);
		this.tabs = new LinearLayout(activity);
		addView(this.tabs);
		this.gridView = new GridView(activity);
		this.gridView.setNumColumns(3);
		// The next page loads once the grid is scrolled to its end.
		this.gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// All of these must hold. The grid has more rows than fit, its last row is
				// visible, this end wasn't already used, no load is running, a result has arrived
				// and pages remain. For example, with 24 rows, 9 visible and first 15, 15 + 9 = 24
				// triggers when page 2 is below totalPages 3.
				if (visible < total && first + visible == total && first != lastEnd && !loading && searchResult != null && page < searchResult.totalPages) {
					lastEnd = first;
					loading = true;
					page++;
					new Thread(loadRunnable).start();
				}
			}

			public void onScrollStateChanged(AbsListView view, int state) {
			}
		});
		// The grid takes the space left below the tab row.
		addView(this.gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.progressDialog = LoadingDialog.create(activity);
		this.progressDialog.show();
		new Thread(this.loadRunnable).start();
	}

	/** The text tabs, the selected one in its colour. */
	public void showItems(ArrayList items) {
		// Any old tabs are removed. Width 0 with weight 1 gives each new tab an equal share of the
		// row.
		this.tabItems = items;
		this.tabs.removeAllViews();
		TabListAdapter adapter = new TabListAdapter(this, items);
		for (int i = 0; i < adapter.getCount(); i++)
			this.tabs.addView(adapter.getView(i, null, this.tabs), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	/** A failed load: the server's message, its actions and a reload entry. */
	public void showResultDialog(BaseActivity activity, StatusInfo result) {
		// Ending the load here lets scrolling or a retry start another one.
		this.progressDialog.dismiss();
		this.loading = false;
		CharSequence[] labels = DialogHelper.labels(result.items, result.isLastPage ? null : activity.getString(R.string.Retry), null);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(labels, new GridItemClickListener(this, result, activity, labels)).show();
	}

	/** A chosen tab: its list again from the top. */
	public static void onItemSelected(CListGridView gridList) {
		// setSelectedItem must have run first; indexOf gives -1 if that item isn't among the
		// current tabs.
		gridList.selectedIndex = gridList.tabItems.indexOf(gridList.selectedItem);
		gridList.loadParams.params = gridList.selectedItem.actionParam;
		// An empty filter drops the filter that applied to the previous tab.
		gridList.loadParams.filterId = "";
		// Passing true makes the coming result replace the pictures instead of adding to them.
		startOver(gridList, true);
		gridList.progressDialog.show();
		new Thread(gridList.loadRunnable).start();
	}

	public static void showTabs(CListGridView gridList, ArrayList items) {
		gridList.showItems(items);
	}

	/** On the load thread, after a page came: shows it on the UI thread. */
	public static void showPage(CListGridView gridList) {
		gridList.handler.post(new GridRefresher(gridList));
	}

	/** A new choice: the next load starts from the first page and replaces what is shown. */
	public static void startOver(CListGridView gridList, boolean reset) {
		gridList.reset = reset;
		gridList.page = 1;
		gridList.lastEnd = -1;
	}

	public static boolean shouldReset(CListGridView gridList) {
		// Read once and cleared: after startOver(true) the first call gives true and the next
		// gives false, so later pages append.
		boolean reset = gridList.reset;
		gridList.reset = false;
		return reset;
	}

	public static BaseActivity getActivity(CListGridView gridList) {
		return gridList.activity;
	}

	public static int getPage(CListGridView gridList) {
		return gridList.page;
	}

	public static int getPageSize(CListGridView gridList) {
		// Fixed at 12 pictures a page.
		return 12;
	}

	public static int getImageSize(CListGridView gridList) {
		// A third of the screen width fits the three columns, e.g. 1080 / 3 = 360 pixels.
		return gridList.getResources().getDisplayMetrics().widthPixels / 3;
	}

	public static ArrayList getGridItems(CListGridView gridList) {
		return gridList.gridItems;
	}

	public static ArrayList getSubItems(CListGridView gridList) {
		return gridList.subItems;
	}

	public static GridView getGridView(CListGridView gridList) {
		return gridList.gridView;
	}

	public static Handler getHandler(CListGridView gridList) {
		return gridList.handler;
	}

	public static SearchParams getLoadParams(CListGridView gridList) {
		return gridList.loadParams;
	}

	public static Runnable getLoadRunnable(CListGridView gridList) {
		return gridList.loadRunnable;
	}

	public static SearchResult getSearchResult(CListGridView gridList) {
		return gridList.searchResult;
	}

	public static void setSearchResult(CListGridView gridList, SearchResult result) {
		gridList.searchResult = result;
	}

	public static LoadingDialog getProgressDialog(CListGridView gridList) {
		return gridList.progressDialog;
	}

	public static int getSelectedIndex(CListGridView gridList) {
		return gridList.selectedIndex;
	}

	public static void setSelectedIndex(CListGridView gridList, int index) {
		gridList.selectedIndex = index;
	}

	public static void setSelectedItem(CListGridView gridList, ActionItem item) {
		gridList.selectedItem = item;
	}

	public static void setLoading(CListGridView gridList, boolean loading) {
		gridList.loading = loading;
	}

	public static void setPending(CListGridView gridList, boolean pending) {
	}
}
