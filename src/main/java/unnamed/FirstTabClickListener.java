/*
 * Switches the detail page to its first tab (index 0) when the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

public final class FirstTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailPage;

	public FirstTabClickListener(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}

	@Override
	public final void onClick(View view) {
		this.detailPage.setTab(0);
	}
}
