/*
 * Opens an action of type 200010 whose parameter carries the shop id from the page detail; for
 * example, shopId 88 gives "&shopId=88".
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

public final class ShopIdClickListener implements View.OnClickListener {

	public ShopIdClickListener(WeShopDetailPageView view) {
		pageView = view;
	}

	@Override
	public final void onClick(View v) {

		ActionItem actionItem = new ActionItem();
		actionItem.type = 200010;
		actionItem.actionParam = "&shopId="
				+ WeShopDetailPageView.getDetail(pageView).shop.shopId;
		DialogHelper.openAction(WeShopDetailPageView.getActivity(pageView), actionItem, null);
	}
	
	private WeShopDetailPageView pageView;
}
