/*
 * Loads one order's details for the action parameter in the background. It then opens BaseActivity
 * with them as "OrderDetailInfo", or renders a WeShopOrderDetailPage inline. The constructor shows
 * a loading dialog and so must be called on the UI thread, and onPostExecute dismisses it on every
 * path. Mode 0 starts the activity, and mode 1 starts it for a result with request code 60234.
 * Other non-negative modes build the intent but launch nothing. Negative modes add the page, with
 * the given layout params, to the given layout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.component.LayoutRelative;
import cn.ralrotra.client3240662.view.WeShopOrderDetailPage;

public final class OrderDetailTask extends AsyncTask<Object, Void, OrderDetailResult> {
	private Context context;
	private ActionItem actionItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative layout;
	private OrderDetailResult orderDetail;
	private Intent intent;
	private LoadingDialog dialog;
	private int mode;
	private InnerItem innerItem;
	
	public OrderDetailTask(Context ctx, ActionItem pAI, int nMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = ctx;
		this.actionItem = pAI;
		this.mode = nMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams; 
		dialog = LoadingDialog.create(ctx);
		dialog.show();
	}
	
	private OrderDetailResult loadOrderDetail() {
		try {
			orderDetail = ApiClient.getOrderDetail(context, actionItem.actionParam);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Returns null when loading threw, and onPostExecute then shows the generic load-failure
		// dialog.
		return orderDetail;
	}
	
	@Override
	protected OrderDetailResult doInBackground(Object... params) {
		return loadOrderDetail();
	}

	@Override
	protected void onPostExecute(OrderDetailResult result) {
		if (result != null) {
			if (result.status.success) {
				if(mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("OrderDetailInfo", orderDetail);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// When keepHistory is false, FLAG_ACTIVITY_NO_HISTORY drops the opened screen
					// from the back stack once it is left.
					if(!actionItem.keepHistory) 
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(mode == 0)
						context.startActivity(intent);
					else if(mode == 1) 
						((Activity)context).startActivityForResult(intent, 60234);	
				} else {
					WeShopOrderDetailPage listView = new WeShopOrderDetailPage(context);
					listView.setLayoutParams(layoutParams);
			    	// The inline path casts the context to BaseActivity.
			    	listView.bindData((BaseActivity)context, orderDetail);
					layout.addView(listView);
				}
			} else {
				// An unsuccessful status shows the server's message. This branch also casts the
				// context to BaseActivity.
				DialogHelper.showError(((BaseActivity)context), result.status.message, result.status);
			}
		} else {
			DialogHelper.showError(((Activity)context), context.getString(R.string.loadFailure), null);
		}		
		dialog.dismiss();
		super.onPostExecute(result);
	}
}
