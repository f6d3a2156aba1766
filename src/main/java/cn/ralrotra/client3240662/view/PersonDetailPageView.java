/*
 * Shows a person's posts in an XListView backed by PersonListAdapter over entries. loadDetail
 * starts over: it resets to page 1, empties the rows and runs PersonDetailLoadTask on a new thread
 * with the progress dialog showing. The load-more task raises page, rewrites the request's
 * CurrentPage parameter and runs the same load task on the calling thread. applyDetail posts the
 * new posts, the paging and activity.bindDetail onto the UI handler, and failures go to
 * showActionResult. The static accessors share detailData, request, loading and the handler with
 * the load task.
 */
package cn.ralrotra.client3240662.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.widget.FrameLayout;

import java.util.ArrayList;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.component.XListView;

import unnamed.ActionItem;
import unnamed.StatusInfo;
import unnamed.DialogHelper;
import unnamed.LoadingDialog;
import unnamed.PersonDetail;
import unnamed.PersonDetailBindCallback;
import unnamed.PersonDetailReloadCallback;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonListAdapter;
import unnamed.PersonMenuClickListener;
import unnamed.PersonRequest;

/**
 * A person's feed, page by page. Loads run on a worker thread that reaches the view through the
 * static accessors.
 */
public class PersonDetailPageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem item;
	private XListView list;
	/**
	 * The adapter's backing list; changed by loadDetail and by tasks posted from applyDetail.
	 */
	private ArrayList entries = new ArrayList();
	private PersonListAdapter adapter;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private PersonDetail detailData;
	private PersonRequest request;
	/**
	 * One-based page number, matching the CurrentPage value sent to the server.
	 */
	private int page = 1;
	private boolean loading = false;
	/**
	 * Shared by the first load and by load-more.
	 */
	private Runnable loadTask = new PersonDetailLoadTask(this);
	private Runnable loadMoreTask = new Runnable() {
		public void run() {
			// From page 1 this becomes 2 and the params become actionParam followed by
			// "&CurrentPage=2".
			page++;
			request.params = item.actionParam + "&CurrentPage=" + page;
			// Runs on whatever thread invoked loadMoreTask, not on a new one.
			loadTask.run();
		}
	};

	public PersonDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		// The first request always asks for page 1.
		this.request = new PersonRequest(item.apiPath, item.sourceId, item.actionParam + "&CurrentPage=1");
		this.list = new XListView(activity, this.loadMoreTask, null);
		this.adapter = new PersonListAdapter(this, activity, this.entries);
		this.list.setAdapter(this.adapter);
		addView(this.list);
		this.progressDialog = LoadingDialog.create(activity);
		activity.reloadCallback = new PersonDetailReloadCallback(this);
		activity.confirmCallback = new PersonDetailBindCallback(this);
		// The feed starts loading as soon as the view is built.
		loadDetail(this, activity);
	}

	/** Loads the feed again from its first page, for the given screen. */
	public static void loadDetail(PersonDetailPageView pageView, BaseActivity activity) {
		// Later posts bind their data to this screen.
		pageView.activity = activity;
		pageView.page = 1;
		pageView.request.params = pageView.item.actionParam + "&CurrentPage=1";
		// The old rows are cleared and the list refreshed before the new fetch, so stale posts do
		// not stay on screen.
		pageView.entries.clear();
		pageView.adapter.notifyDataSetChanged();
		pageView.progressDialog.show();
		new Thread(pageView.loadTask).start();
	}

	/** A failed load: the server's message, the actions it offers and the entry for more. */
	public void showActionResult(Activity activity, StatusInfo result) {
		// Dismissed and reset before the dialog opens, so the action list is not hidden behind the
		// progress dialog.
		this.progressDialog.dismiss();
		this.loading = false;
		// A next-page entry is added only when more pages follow.
		CharSequence[] labels = DialogHelper.labels(result.items, result.isLastPage ? null : activity.getString(R.string.next_page), null);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(labels, new PersonMenuClickListener(this, result, activity, labels)).show();
	}

	/** On the load thread: adds the page's posts on the UI thread. */
	public static void applyDetail(final PersonDetailPageView pageView, BaseActivity activity, final ArrayList content) {
		pageView.handler.post(new Runnable() {
			public void run() {
				// New posts are added after the ones already shown.
				pageView.entries.addAll(content);
				pageView.adapter.notifyDataSetChanged();
				// Needs detailData to have been set through setDetailData before this task runs;
				// page is the page just loaded.
				pageView.list.setPaging(pageView.page, pageView.detailData.totalPages);
				pageView.activity.bindDetail(pageView.detailData);
			}
		});
	}

	public static BaseActivity getActivity(PersonDetailPageView pageView) {
		return pageView.activity;
	}

	public static PersonDetail getDetailData(PersonDetailPageView pageView) {
		return pageView.detailData;
	}

	public static void setDetailData(PersonDetailPageView pageView, PersonDetail detail) {
		pageView.detailData = detail;
	}

	public static PersonRequest getRequest(PersonDetailPageView pageView) {
		return pageView.request;
	}

	public static boolean isLoading(PersonDetailPageView pageView) {
		return pageView.loading;
	}

	public static void setLoading(PersonDetailPageView pageView, boolean loading) {
		pageView.loading = loading;
	}

	public static Handler getHandler(PersonDetailPageView pageView) {
		return pageView.handler;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView pageView) {
		return pageView.progressDialog;
	}

	public static Runnable getLoadTask(PersonDetailPageView pageView) {
		return pageView.loadTask;
	}

	public static Runnable getLoadMoreTask(PersonDetailPageView pageView) {
		return pageView.loadMoreTask;
	}
}
