/*
 * Builds a type 200009 action with "&hpUid=" plus the shop's ownerHomeUid and opens it from the
 * page's activity; it matches ShopOwnerClickListener but reads ownerHomeUid in place of ownerUid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

public final class ShopOwnerHomeClickListener implements
		View.OnClickListener {

	public ShopOwnerHomeClickListener(WeShopDetailPageView view) {
		pageView = view;
	}

	@Override
	public final void onClick(View v) {
		
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200009;
		actionItem.actionParam = "&hpUid="
				+ WeShopDetailPageView.getDetail(pageView).shop.ownerHomeUid;
		DialogHelper.openAction(WeShopDetailPageView.getActivity(pageView), actionItem, null);
	}

	private WeShopDetailPageView pageView;
}
