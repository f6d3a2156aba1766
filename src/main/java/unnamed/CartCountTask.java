/*
 * Fetches the shopping-cart count in the background and stores it in MyApplication.badgeCount on
 * the UI thread. It then updates a badge text view or refreshes a list adapter. A null result
 * shows the generic load-failure message, and an unsuccessful status shows the server's message.
 * Both error paths cast the context to Activity, so the context must be one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3240662.MyApplication;
import cn.ralrotra.client3240662.R;

public final class CartCountTask extends AsyncTask<Object, Void, CartCountResult> {
	private Context context;
	private CartCountResult cartCount;
	private TextView badgeView;
	private ItemAdapter adapter;
	private boolean hideBadge;

	public CartCountTask(Context context, TextView badgeView, ItemAdapter adapter, boolean hide) {
		hideBadge = false;
		this.context = context;
		this.badgeView = badgeView;
		this.adapter = adapter;
		this.hideBadge = hide;
	}
	
	private CartCountResult loadCartCount() {
		try {
			Context ctx = this.context;
			String url = UrlBuilder.getBaseUrl(ctx, "") + "/weshop/order/WsShopCartListSimple." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(ctx);
			cartCount = new CartCountResult(HttpClient.request(ctx, url, 0, true, false));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// When the request or parsing throws, the field stays null, and onPostExecute turns that
		// null into the load-failure dialog.
		return cartCount;
	}
	
	@Override
	protected CartCountResult doInBackground(Object... params) {
		return loadCartCount();
	}

	@Override
	protected void onPostExecute(CartCountResult result) {
		if (result != null) {
			if (result.status.success) {
				MyApplication.badgeCount = this.cartCount.count;
				// The badge is changed only when no adapter was given. With an adapter, only the
				// adapter is refreshed and the badge view keeps its state.
				if(this.badgeView != null && this.adapter == null) {
					if(this.cartCount.count > 0) {
						// When hideBadge is true the badge is hidden even for a positive count; it
						// is visible only when hideBadge is false.
						if(this.hideBadge) this.badgeView.setVisibility(View.GONE);
						else this.badgeView.setVisibility(View.VISIBLE);
						this.badgeView.setText(new StringBuilder().append(this.cartCount.count).toString());
					} else this.badgeView.setVisibility(View.GONE);
				}
				// badgeCount is set before either branch, so other screens see the new count even
				// when neither a badge nor an adapter was supplied.
				if(this.adapter != null) 
					adapter.notifyDataSetChanged();
			} else DialogHelper.showError(((Activity)context), result.status.message, result.status);
		} else DialogHelper.showError(((Activity)context), context.getString(R.string.loadFailure), null);
		
		super.onPostExecute(result);
	}
}
