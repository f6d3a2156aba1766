/*
 * Shows a two-column grid of pictures with titles, loaded one page at a time on worker threads.
 * load requests the current page and posts back to the UI thread. There it dismisses the loading
 * dialog, clears the loading flag and either shows an error or appends the page's items and
 * redraws. The scroll listener and the activity's callbacks reach the view through the static
 * accessors to advance the page, mark a load and start loadRunnable again. clearItems empties the
 * grid and reloads from page 1.
 */
package cn.ralrotra.client3240662.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DialogHelper;
import unnamed.GridClearCallback;
import unnamed.GridLoadMoreListener;
import unnamed.GridRefreshCallback;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.PrimaryEntry;

/**
 * A grid of pictures with their titles, page by page; a picture opens its action.
 */
public class CListGridImgTxtView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem item;
	/**
	 * Grows by one page's items on each successful load; only clearItems empties it.
	 */
	private ArrayList items = new ArrayList();
	private BaseAdapter adapter;
	private LoadingDialog loadingView;
	private int page = 1;
	private int totalPages = 1;
	private int lastScrollIndex = -1;
	/**
	 * Cleared when a load's answer reaches the UI thread, whether it failed or not.
	 */
	private boolean loading = false;
	private Runnable loadRunnable = new Runnable() {
		public void run() {
			load();
		}
	};

	public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		this.loadingView = LoadingDialog.create(activity);
		GridView grid = new GridView(activity);
		grid.setNumColumns(2);
		// The adapter reads items directly, so every change to the list must be followed by
		// notifyDataSetChanged.
		this.adapter = new BaseAdapter() {
			public int getCount() {
				return items.size();
			}

			public Object getItem(int position) {
				return items.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View view, ViewGroup parent) {
				PrimaryEntry entry = (PrimaryEntry) items.get(position);
				// A layout is inflated only when no recycled view is offered; title and picture
				// are set again every time.
				if (view == null)
					view = LayoutInflater.from(getContext()).inflate(R.layout.grid_image, null);
				((TextView) view.findViewById(R.id.title)).setText(entry.title);
				CListGridImgTxtView.this.activity.imageLoader.displayImage(getContext(), entry.image, (ImageView) view.findViewById(R.id.image_header), null, 0, 0, null, 0);
				return view;
			}
		};
		grid.setAdapter(this.adapter);
		grid.setOnScrollListener(new GridLoadMoreListener(this));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				// The position indexes items directly, so the tap opens the action of the picture
				// shown there.
				DialogHelper.openAction(CListGridImgTxtView.this.activity, ((PrimaryEntry) items.get(position)).action, null);
			}
		});
		addView(grid);
		// Replaces the activity's callbacks, so the latest grid gets the reload and confirm
		// events.
		activity.reloadCallback = new GridClearCallback(this);
		activity.confirmCallback = new GridRefreshCallback(this);
		// The dialog is shown before the thread starts and dismissed when the answer is posted
		// back.
		this.loadingView.show();
		new Thread(this.loadRunnable).start();
	}

	/** Draws the given pictures again. */
	public void refresh(List shown) {
		// The grid is redrawn from items through the adapter.
		this.adapter.notifyDataSetChanged();
	}

	/** On a worker thread: the page, added to the grid on the UI thread. */
	private void load() {
		ListResult result = null;
		try {
			// Any exception leaves result null, which the UI step below reports as a load error.
			result = ApiClient.request(this.activity, this.item.apiPath, "", this.page, 0, this.item.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The final copy lets the posted runnable capture the result.
		final ListResult answer = result;
		// View.post runs the rest on the UI thread, where the adapter and the dialog may be
		// touched.
		post(new Runnable() {
			public void run() {
				loadingView.dismiss();
				loading = false;
				if (answer == null || !answer.status.success) {
					// No answer shows the generic load-error text; a failed status shows the
					// server's message.
					DialogHelper.showError(activity, answer == null ? activity.getString(R.string.app_loaderror) : answer.status.message, null);
					return;
				}
				// The page number isn't advanced here; prepareNextPage does that before the next
				// load.
				totalPages = answer.totalPages;
				items.addAll(answer.items);
				adapter.notifyDataSetChanged();
			}
		});
	}

	/** Empties the grid and loads it again from its first page. */
	public static void clearItems(CListGridImgTxtView gridView) {
		// The grid is emptied and redrawn before the reload, so old pictures vanish at once
		// instead of staying until page 1 arrives.
		gridView.items.clear();
		gridView.adapter.notifyDataSetChanged();
		gridView.page = 1;
		gridView.lastScrollIndex = -1;
		gridView.loadingView.show();
		new Thread(gridView.loadRunnable).start();
	}

	public static CListGridImgTxtView getRefresher(CListGridImgTxtView gridView) {
		return gridView;
	}

	public static List getItems(CListGridImgTxtView gridView) {
		return gridView.items;
	}

	public static int getLastScrollIndex(CListGridImgTxtView gridView) {
		return gridView.lastScrollIndex;
	}

	public static void setLastScrollIndex(CListGridImgTxtView gridView, int index) {
		gridView.lastScrollIndex = index;
	}

	public static Runnable getLoadRunnable(CListGridImgTxtView gridView) {
		return gridView.loadRunnable;
	}

	public static LoadingDialog getLoadingView(CListGridImgTxtView gridView) {
		return gridView.loadingView;
	}

	public static int getPage(CListGridImgTxtView gridView) {
		return gridView.page;
	}

	public static int getTotalPages(CListGridImgTxtView gridView) {
		return gridView.totalPages;
	}

	public static boolean isLoading(CListGridImgTxtView gridView) {
		return gridView.loading;
	}

	public static void setLoading(CListGridImgTxtView gridView, boolean loading) {
		gridView.loading = loading;
	}

	public static void prepareNextPage(CListGridImgTxtView gridView) {
		gridView.page++;
	}
}
