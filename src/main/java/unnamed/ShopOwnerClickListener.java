/*
 * Opens an action of type 200009 for the shop's ownerUid, passed as an &hpUid= parameter; for
 * example, ownerUid 12 yields "&hpUid=12". No id check runs before it opens.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

public final class ShopOwnerClickListener implements View.OnClickListener {

	public ShopOwnerClickListener(WeShopDetailPageView view) {
		pageView = view;
	}

	@Override
	public final void onClick(View v) {

		ActionItem actionItem = new ActionItem();
		actionItem.type = 200009;
		actionItem.actionParam = "&hpUid="
				+ WeShopDetailPageView.getDetail(pageView).shop.ownerUid;
		DialogHelper.openAction(WeShopDetailPageView.getActivity(pageView), actionItem, null);
	}
	
	private WeShopDetailPageView pageView;
}
