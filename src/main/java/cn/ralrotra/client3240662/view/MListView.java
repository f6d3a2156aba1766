package cn.ralrotra.client3240662.view;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import java.util.List;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.component.XListView;

import unnamed.ActionItem;
import unnamed.CouponListResult;
import unnamed.ListAdapterConfig;
import unnamed.MListAdapter;
import unnamed.MListAdapterUpdater;
import unnamed.MListFetchTask;

/**
 * The coupons that can be used, paged by 20; a row opens its coupon's action.
 */
public class MListView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private Handler handler = new Handler();
	private XListView listView;
	private MListAdapter adapter;
	private List items;
	private CouponListResult result;
	private int page = 1;
	private int pageCount = 1;

	public MListView(Context context) {
		super(context);
	}

	public void bindData(BaseActivity activity, ActionItem item, CouponListResult result) {
		this.activity = activity;
		this.actionItem = item;
		this.result = result;
		this.listView = new XListView(activity, new Runnable() {
			public void run() {
				page++;
				new MListFetchTask(MListView.this).run();
			}
		}, null);
		addView(this.listView);
		if (result.paging != null)
			this.listView.setPaging(result.paging.page, result.paging.pageCount);
		new MListAdapterUpdater(this).run();
	}

	public static ActionItem getActionItem(MListView v) {
		return v.actionItem;
	}

	public static BaseActivity getActivity(MListView v) {
		return v.activity;
	}

	public static MListAdapter getAdapter(MListView v) {
		return v.adapter;
	}

	public static void setAdapter(MListView v, MListAdapter adapter) {
		v.adapter = adapter;
	}

	/** No scroll settings: the list pages itself. */
	public static ListAdapterConfig getAdapterConfig(MListView v) {
		return null;
	}

	public static Handler getHandler(MListView v) {
		return v.handler;
	}

	public static List getItems(MListView v) {
		return v.items;
	}

	public static void setItems(MListView v, List items) {
		v.items = items;
	}

	public static XListView getListView(MListView v) {
		return v.listView;
	}

	public static int getPage(MListView v) {
		return v.page;
	}

	public static void setPage(MListView v, int page) {
		v.page = page;
	}

	public static int getPageCount(MListView v) {
		return v.pageCount;
	}

	public static void setPageCount(MListView v, int count) {
		v.pageCount = count;
	}

	public static CouponListResult getResult(MListView v) {
		return v.result;
	}

	public static void setResult(MListView v, CouponListResult result) {
		v.result = result;
	}

	/** Loads the page on a worker thread. */
	public static void startLoad(MListView v) {
		new Thread(new MListFetchTask(v)).start();
	}

	/** Shows the loaded page on the UI thread. */
	public static void postUpdate(MListView v) {
		v.handler.post(new MListAdapterUpdater(v));
	}
}
