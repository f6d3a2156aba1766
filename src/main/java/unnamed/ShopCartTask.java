/*
 * Loads the shopping cart in the background. It then opens BaseActivity carrying the cart as
 * "ShopCartListInfo", or renders a WeShopCartView inline. The constructor shows a loading dialog
 * and must be called on the UI thread, and onPostExecute dismisses it on every path. Mode 0 starts
 * the activity, and mode 1 starts it for a result with request code 60234. Other non-negative
 * modes build the intent but launch nothing. Negative modes add the view, with the given layout
 * params, to the given layout.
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
import cn.ralrotra.client3240662.view.WeShopCartView;

public final class ShopCartTask extends AsyncTask<Object, Void, ShopCartResult> {
	private Context context;
	private ActionItem actionItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative layout;
	private ShopCartResult cartList;
	private Intent intent;
	private LoadingDialog dialog;
	private int mode;
	private InnerItem innerItem;
	
	public ShopCartTask(Context ctx, ActionItem pAI, int nMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = ctx;
		this.actionItem = pAI;
		this.mode = nMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams; 
		dialog = LoadingDialog.create(ctx);
		dialog.show();
	}
	
	private ShopCartResult loadShopCart() {
		try {
			cartList = ApiClient.getShopCart(context);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Returns null when loading threw, and onPostExecute turns that into the generic
		// load-failure dialog.
		return cartList;
	}
	
	@Override
	protected ShopCartResult doInBackground(Object... params) {
		return loadShopCart();
	}

	@Override
	protected void onPostExecute(ShopCartResult result) {
		if (result != null) {
			if (result.status.success) {
				if(mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopCartListInfo", cartList);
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
					WeShopCartView listView = new WeShopCartView(context);
					listView.setLayoutParams(layoutParams);
					// The inline path casts the context to BaseActivity.
					listView.bindData((BaseActivity)context, cartList);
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
