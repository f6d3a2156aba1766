/*
 * Loads a coupon list for the action parameter, passing the arguments 1 and 20. It then opens
 * BaseActivity with the list or renders the list inline. The constructor shows a loading dialog,
 * so it must be called on the UI thread, and onPostExecute dismisses it. Mode 0 starts the
 * activity, and mode 1 starts it for a result with request code 60234. Any other non-negative mode
 * builds the intent but launches nothing. A negative mode adds an MListView with the given layout
 * params to the given layout.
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
import cn.ralrotra.client3240662.view.MListView;

public final class CouponListTask extends AsyncTask<Object, Void, CouponListResult> {
	private Context context;
	private ActionItem actionItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative layout;
	private CouponListResult coupons;
	private Intent intent;
	private LoadingDialog dialog;
	private int mode;
	private InnerItem innerItem;
	
	public CouponListTask(Context ctx, ActionItem pAI, int nMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = ctx;
		this.actionItem = pAI;
		this.mode = nMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams; 
		
		dialog = LoadingDialog.create(ctx);
		dialog.show();
	}
	
	private CouponListResult loadCoupons() {
		try {
			coupons = ApiClient.getCouponList(context, actionItem.actionParam, 1, 20);
		} catch (Exception ex) {
			ex.printStackTrace();
			this.dialog.dismiss();
		}
		return coupons;
	}
	
	
	@Override
	protected CouponListResult doInBackground(Object... params) {
		return loadCoupons();
	}

	@Override
	protected void onPostExecute(CouponListResult result) {
		// This tests the coupons field, which holds the same object doInBackground returned. It
		// stays null when loading threw.
		if (coupons != null) {
			if (coupons.status.success) {
				if(mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("useCouponList", coupons);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// When keepHistory is false, FLAG_ACTIVITY_NO_HISTORY keeps the opened screen
					// out of the back stack once the user leaves it.
					if(!actionItem.keepHistory) 
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(mode == 0)
						context.startActivity(intent);
					else if(mode == 1) 
						((Activity)context).startActivityForResult(intent, 60234);	
				} else {
					MListView listView = new MListView(context);
					listView.setLayoutParams(layoutParams);
			    	// The inline path casts the context to BaseActivity, so a negative mode needs
			    	// one.
			    	listView.bindData((BaseActivity)context, actionItem, coupons);
					layout.addView(listView);
				}
			} else {
				DialogHelper.showError(((Activity)context), coupons.status.message, coupons.status);
			}
		} else {
			DialogHelper.showError(((Activity)context), context.getString(R.string.loadFailure), null);
		}
		dialog.dismiss();
		super.onPostExecute(result);
	}
}
