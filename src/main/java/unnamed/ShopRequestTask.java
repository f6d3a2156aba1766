/*
 * Fetches a shop's detail from the server off the UI thread, behind a loading dialog. It then
 * either opens BaseActivity with the shop, the action and the inner item as extras, or adds a shop
 * detail view into the given layout. The constructor shows the dialog at once, so the task must be
 * executed after it is built, or onPostExecute never runs to dismiss the dialog. The mode picks
 * the route: 0 starts the activity, a positive value starts it for a result, and a negative value
 * uses the layout and its params.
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
import cn.ralrotra.client3240662.view.WeShopAroundDetailView;

/**
 * Loads a shop's details and shows its page, as its own screen or in the given layout.
 */
public final class ShopRequestTask extends AsyncTask<Object, Void, JsonNode> {
	private Context context;
	private ActionItem action;
	private int mode;
	private String shopId;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;

	public ShopRequestTask(Context ctx, ActionItem action, int mode, String shopId, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = ctx;
		this.action = action;
		this.mode = mode;
		this.shopId = shopId;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		dialog = LoadingDialog.create(ctx);
		dialog.show();
	}

	@Override
	protected JsonNode doInBackground(Object... params) {
		try {
			return ApiClient.getShopDetail(context, shopId);
		} catch (Exception ex) {
			ex.printStackTrace();
			// A null result stands for any failure in the fetch, and onPostExecute turns it into
			// the load-failure dialog.
			return null;
		}
	}

	@Override
	protected void onPostExecute(JsonNode result) {
		dialog.dismiss();
		if (result == null) {
			// Every error route casts context, so the task needs an Activity as its context.
			DialogHelper.showError((Activity) context, context.getString(R.string.loadFailure), null);
			return;
		}
		StatusInfo status = new StatusInfo(result.getObject("StatusInfo"));
		if (!status.success) {
			DialogHelper.showError((Activity) context, status.message, status);
		} else if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ShopInfo", new ShopInfo(result.optJSONObject("shop")));
			intent.putExtra("ActionItem", action);
			intent.putExtra("InnerItem", innerItem);
			// Without keepHistory the opened screen is not kept on the back stack once the user
			// leaves it.
			if (!action.keepHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			if (mode == 0)
				context.startActivity(intent);
			else
				((Activity) context).startActivityForResult(intent, 60234);
		} else {
			// Only this route uses layout and layoutParams, and it needs context to be a
			// BaseActivity.
			WeShopAroundDetailView view = new WeShopAroundDetailView((BaseActivity) context, new ShopInfo(result.optJSONObject("shop")));
			layout.addView(view, layoutParams);
		}
	}
}
