/*
 * Opens BaseActivity from the detail page's activity, passing the detail's pictures under the
 * "Pictures" extra and a new ActionItem of type 200002 under "ActionItem".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {

	public PicturesClickListener(WeShopDetailPageView view) {
		pageView = view;
	}

	@Override
	public final void onClick(View v) {

		Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView), BaseActivity.class);
		intent.putExtra("Pictures",
				WeShopDetailPageView.getDetail(pageView).pictures);
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200002;
		intent.putExtra("ActionItem", actionItem);
		WeShopDetailPageView.getActivity(pageView)
				.startActivity(intent);
	}
	
	private WeShopDetailPageView pageView;
}
