/*
 * Holds nothing until bindData. bindData stores the activity, the item and the first result, adds
 * an XListView and builds the rows with MListAdapterUpdater. The list's load-more runnable bumps
 * page and runs MListFetchTask directly on whatever thread calls it, whereas startLoad runs the
 * same task on a new thread and postUpdate moves the updater onto the handler. All state sits in
 * private fields that the fetch task and updater reach through the static getters and setters.
 */
package cn.ralrotra.client3240662.view;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import java.util.List;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.component.XListView;

import unnamed.ActionItem;
import unnamed.CouponListResult;
import unnamed.ListScrollStateListener;
import unnamed.MListAdapter;
import unnamed.MListAdapterUpdater;
import unnamed.MListFetchTask;

/**
 * The coupons that can be used, paged by 20; a row opens its coupon's action.
 */
public class MListView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Bound to the looper of the thread that built the view; postUpdate sends its work there.
	 */
	private Handler handler = new Handler();
	private XListView listView;
	private MListAdapter adapter;
	private List items;
	private CouponListResult result;
	/**
	 * The page being shown, starting at 1; the load-more runnable raises it before each fetch.
	 */
	private int page = 1;
	/**
	 * One until a setter stores the server's count.
	 */
	private int pageCount = 1;

	public MListView(Context context) {
		super(context);
	}

	/**
	 * Each call adds another XListView, so it is meant to be called once per view.
	 */
	public void bindData(BaseActivity activity, ActionItem item, CouponListResult result) {
		this.activity = activity;
		this.actionItem = item;
		this.result = result;
		this.listView = new XListView(activity, new Runnable() {
			public void run() {
				// Raised before the fetch so the task reads the next page number: page 1 becomes
				// 2.
				page++;
				// Runs on the calling thread, unlike startLoad, which starts a new one.
				new MListFetchTask(MListView.this).run();
			}
		}, null);
		addView(this.listView);
		// Paging is set only when the result carries paging data.
		if (result.paging != null)
			this.listView.setPaging(result.paging.page, result.paging.pageCount);
		// Builds the first rows at once, on the calling thread.
		new MListAdapterUpdater(this).run();
	}

	public static ActionItem getActionItem(MListView couponList) {
		return couponList.actionItem;
	}

	public static BaseActivity getActivity(MListView couponList) {
		return couponList.activity;
	}

	public static MListAdapter getAdapter(MListView couponList) {
		return couponList.adapter;
	}

	public static void setAdapter(MListView couponList, MListAdapter adapter) {
		couponList.adapter = adapter;
	}

	/** No scroll settings: the list pages itself. */
	public static ListScrollStateListener getAdapterConfig(MListView couponList) {
		return null;
	}

	public static Handler getHandler(MListView couponList) {
		return couponList.handler;
	}

	public static List getItems(MListView couponList) {
		return couponList.items;
	}

	public static void setItems(MListView couponList, List items) {
		couponList.items = items;
	}

	public static XListView getListView(MListView couponList) {
		return couponList.listView;
	}

	public static int getPage(MListView couponList) {
		return couponList.page;
	}

	public static void setPage(MListView couponList, int page) {
		couponList.page = page;
	}

	public static int getPageCount(MListView couponList) {
		return couponList.pageCount;
	}

	public static void setPageCount(MListView couponList, int count) {
		couponList.pageCount = count;
	}

	public static CouponListResult getResult(MListView couponList) {
		return couponList.result;
	}

	public static void setResult(MListView couponList, CouponListResult result) {
		couponList.result = result;
	}

	/** Loads the page on a worker thread. */
	public static void startLoad(MListView couponList) {
		new Thread(new MListFetchTask(couponList)).start();
	}

	/** Shows the loaded page on the UI thread. */
	public static void postUpdate(MListView couponList) {
		couponList.handler.post(new MListAdapterUpdater(couponList));
	}
}
