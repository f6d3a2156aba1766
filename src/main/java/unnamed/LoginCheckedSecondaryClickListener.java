/*
 * Tap handler for the detail page: it opens the shop's action with DialogHelper only after
 * DisplayUtil.checkLogin succeeds for the page's activity, and a failed check does nothing here.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

public final class LoginCheckedSecondaryClickListener implements
		View.OnClickListener {

	public LoginCheckedSecondaryClickListener(WeShopDetailPageView view) {
		pageView = view;
	}

	@Override
	public final void onClick(View view) {

		if (DisplayUtil.checkLogin(WeShopDetailPageView.getActivity(pageView))) {

			DialogHelper.openAction(WeShopDetailPageView.getActivity(pageView),
					WeShopDetailPageView.getDetail(pageView).shop.action, null);
		}
	}
	
	private WeShopDetailPageView pageView;
}
