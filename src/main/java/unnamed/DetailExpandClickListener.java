/*
 * Handles the detail page's expand control, which does one of two things depending on the page
 * state. While the page is collapsed, it shows the hidden container, turns the arrow and starts
 * DetailExpandTask with the container height. Otherwise, if the network is available, it opens an
 * action built from the detail URL, the selected SKU and the chosen quantity.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

public final class DetailExpandClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailPage;

	public DetailExpandClickListener(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}

	@Override
	public final void onClick(View view) {
		if(WeShopDetailPageView.isCollapsed(this.detailPage)) {
			// 0 is View.VISIBLE, so the container is shown before its height is read for the task.
			WeShopDetailPageView.getExpandContainer(this.detailPage).setVisibility(0);
			// View.setRotation exists only from API 11, so older devices keep the arrow unturned.
			if(Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView.getExpandArrow(this.detailPage).setRotation(180.0F);
			}

			(new DetailExpandTask(this.detailPage)).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandContainer(this.detailPage).getHeight())), Integer.valueOf(15)});
		} else if(HashUtils.isNetworkAvailable((Context) WeShopDetailPageView.getActivity(this.detailPage))) {
			// opens the purchase action with the selected SKU and quantity
			String param = WeShopDetailPageView.getDetail(this.detailPage).url + "&SkuID=" + WeShopDetailPageView.getSkuId(this.detailPage) + "&BuyCount=" + WeShopDetailPageView.getQuantitySelector(this.detailPage).getCount();
			ActionItem action = new ActionItem();
			action.type = 230;
			action.actionParam = param;
			// Without network access the click does nothing; for example, URL "u?x=1", SKU 7 and
			// count 2 give "u?x=1&SkuID=7&BuyCount=2".
			DialogHelper.openAction(WeShopDetailPageView.getActivity(this.detailPage), action, null);
		}
	}
}
