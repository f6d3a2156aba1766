/*
 * Opens the action of the first entry in the detail's shopItems list; the list must hold at least
 * one entry, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

public final class ShopItemOneClickListener implements View.OnClickListener {

	public ShopItemOneClickListener(WeShopDetailPageView view) {
		pageView = view;
	}

	@Override
	public final void onClick(View v) {

		DialogHelper.openAction(WeShopDetailPageView.getActivity(pageView),
				((ShopItemEntry) WeShopDetailPageView.getDetail(pageView).shopItems
						.get(0)).action, null);

	}
	
	private WeShopDetailPageView pageView;
}
