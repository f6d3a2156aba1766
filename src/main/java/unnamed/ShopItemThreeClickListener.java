/*
 * Opens the action of the third shop item, index 2, so the detail's shopItems list needs at least
 * three entries when it is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

public final class ShopItemThreeClickListener implements View.OnClickListener {

	public ShopItemThreeClickListener(WeShopDetailPageView view) {
		pageView = view;
	}

	@Override
	public final void onClick(View v) {
		
		DialogHelper
		.openAction(WeShopDetailPageView.getActivity(pageView), ((ShopItemEntry) WeShopDetailPageView
				.getDetail(pageView).shopItems.get(2)).action, null);
	
	}
	
	private WeShopDetailPageView pageView;
}
