/*
 * Loads the user's order list and opens BaseActivity with it, or renders a WeShopMyOrderView
 * inline. Both paths carry a hint text chosen in the constructor. The constructor also shows a
 * loading dialog, so it must run on the UI thread, and onPostExecute dismisses it. Mode 0 starts
 * the activity, and mode 1 starts it for a result with request code 60234. Other non-negative
 * values build the intent only. Negative values add the view, with the given layout params, to the
 * given layout.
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
import cn.ralrotra.client3240662.view.WeShopMyOrderView;

public final class MyOrderTask extends AsyncTask<Object, Void, MyOrderResult> {
	private Context context;
	private ActionItem actionItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative layout;
	private MyOrderResult orderList;
	private Intent intent;
	private LoadingDialog dialog;
	private int mode = 0;
	private InnerItem innerItem;
	/**
	 * Stays null when the action parameter is null or empty, and is then passed on as null in both
	 * the intent and the inline view.
	 */
	private String hintStr = null;
	
	public MyOrderTask(Context ctx, ActionItem pAI, int nMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = ctx;
		this.actionItem = pAI;
		this.mode = nMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams; 
		if(actionItem.actionParam != null && !actionItem.actionParam.equals("")) {
			// the last character of the action parameter selects the order state shown
			int item = Integer.parseInt(actionItem.actionParam.substring(actionItem.actionParam.length()-1));
			// A parameter ending in "5" selects the pick hint. So does one ending in "15", because
			// only the last digit counts. A final "7" falls to the default hint. A non-digit last
			// character makes parseInt throw NumberFormatException out of the constructor, before
			// the dialog is shown.
			switch(item) {
			case 3:
				hintStr = context.getResources().getString(R.string.orderSubmitPageHint);
				break;
			case 4:
				hintStr = context.getResources().getString(R.string.orderPayPageHint);
				break;
			case 5:
				hintStr = context.getResources().getString(R.string.orderPickPageHint);
				break;
			case 6:
				hintStr = context.getResources().getString(R.string.orderDisputePageHint);
				break;
			case 8:
				hintStr = context.getResources().getString(R.string.orderFinishPageHint);
				break;
			default:
				hintStr = context.getResources().getString(R.string.orderPageHint);
			}
		} 
		dialog = LoadingDialog.create(ctx);
		dialog.show();
	}
	
	private MyOrderResult loadMyOrders() {
		try {
			// Calls getMyOrders with the action parameter and the arguments 20 and 1. Any
			// exception leaves orderList null, which leads to the load-failure dialog.
			orderList = ApiClient.getMyOrders(context, actionItem.actionParam, 20, 1);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return orderList;
	}
	
	@Override
	protected MyOrderResult doInBackground(Object... params) {
		return loadMyOrders();
	}

	@Override
	protected void onPostExecute(MyOrderResult result) {
		if (result != null) {
			if (result.status.success) {
				if(mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("Order", orderList);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					intent.putExtra("hintStr", this.hintStr);
					// When keepHistory is false, FLAG_ACTIVITY_NO_HISTORY keeps the opened screen
					// out of the back stack.
					if(!actionItem.keepHistory) 
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(mode == 0)
						context.startActivity(intent);
					else if(mode == 1) 
						((Activity)context).startActivityForResult(intent, 60234);	
				} else {
					WeShopMyOrderView listView = new WeShopMyOrderView(context);
					listView.setLayoutParams(layoutParams);
			    	// The inline view receives the hint and the raw action parameter, and requires
			    	// the context to be a BaseActivity.
			    	listView.bindData((BaseActivity)context, orderList, hintStr, actionItem.actionParam);
					layout.addView(listView);
				}
			} else {
				DialogHelper.showError(((BaseActivity)context), result.status.message, result.status);
			}
		} else {
			DialogHelper.showError(((Activity)context), context.getString(R.string.loadFailure), null);
		}		
		dialog.dismiss();
		super.onPostExecute(result);
	}
}
