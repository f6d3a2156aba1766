/*
 * Requests the order-confirmation data for the action parameter in the background. It then opens
 * BaseActivity with the result as "WsOrderInfo", or renders a WeShopOrderSubmitView inline. The
 * constructor shows a loading dialog, so it must be called on the UI thread, and onPostExecute
 * dismisses it on every path. Mode 0 starts the activity, and mode 1 starts it for a result with
 * request code 60234. Other non-negative modes build the intent but launch nothing. Negative modes
 * add the view, with the given layout params, to the given layout.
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
import cn.ralrotra.client3240662.view.WeShopOrderSubmitView;

public final class OrderSubmitTask extends AsyncTask<Object, Void, OrderSubmitResult> {
	private Context context;
	private ActionItem actionItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative layout;
	private OrderSubmitResult orderSubmit;
	private Intent intent;
	private LoadingDialog dialog;
	private int mode;
	private InnerItem innerItem;
	
	public OrderSubmitTask(Context ctx, ActionItem pAI, int nMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = ctx;
		this.actionItem = pAI;
		this.mode = nMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams; 
		dialog = LoadingDialog.create(ctx);
		dialog.show();
	}
	
	private OrderSubmitResult loadOrderSubmit() {
		try {
			Context ctx = this.context;
			String param = actionItem.actionParam;
			// The URL is the base URL, the WsOrderConfirm path with the shared extension, "?", the
			// action parameter verbatim, and then the common parameters. Nothing is inserted
			// between the action parameter and the common parameters, so the parameter must
			// already join onto them correctly.
			String url = UrlBuilder.getBaseUrl(ctx, "") + "/weshop/order/WsOrderConfirm." + UrlBuilder.extension + "?" + param + UrlBuilder.getCommonParams(ctx);
			orderSubmit = new OrderSubmitResult(HttpClient.request(ctx, url, 0, true, false));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Returns null when building the URL, the request or parsing threw.
		return orderSubmit;
	}
	
	@Override
	protected OrderSubmitResult doInBackground(Object... params) {
		return loadOrderSubmit();
	}

	@Override
	protected void onPostExecute(OrderSubmitResult result) {
		if (result != null) {
			if (result.status.success) {
				if(mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WsOrderInfo", orderSubmit);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// When keepHistory is false, FLAG_ACTIVITY_NO_HISTORY keeps the opened screen
					// out of the back stack.
					if(!actionItem.keepHistory) 
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(mode == 0)
						context.startActivity(intent);
					else if(mode == 1) 
						((Activity)context).startActivityForResult(intent, 60234);	
				} else {
					WeShopOrderSubmitView listView = new WeShopOrderSubmitView(context);
					listView.setLayoutParams(layoutParams);
					// The inline path casts the context to BaseActivity.
					listView.bindData((BaseActivity)context, orderSubmit);
					layout.addView(listView);
				}
			} else {
				DialogHelper.showError(((Activity)context), result.status.message, result.status);
			}
		} else {
			DialogHelper.showError(((Activity)context), context.getString(R.string.loadFailure), null);
		}		
		dialog.dismiss();
		super.onPostExecute(result);
	}
}
