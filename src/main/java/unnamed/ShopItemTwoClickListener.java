/*
 * Opens the action of the second shop item, index 1, so the detail's shopItems list needs at least
 * two entries when it is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

public final class ShopItemTwoClickListener implements View.OnClickListener {

	public ShopItemTwoClickListener(WeShopDetailPageView view) {
		pageView = view;
	}

	@Override
	public final void onClick(View v) {

		DialogHelper
				.openAction(WeShopDetailPageView.getActivity(pageView), ((ShopItemEntry) WeShopDetailPageView
						.getDetail(pageView).shopItems.get(1)).action, null);
	}
	
	private WeShopDetailPageView pageView;
}
