/*
 * On each touch, passes the event on to the activity's handleTouch, then makes the activity's
 * touch layout touchable only when the page has no picture gallery or the gallery is on its first
 * item.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

public final class PageTouchListener implements TouchListener {

	public PageTouchListener(WeShopDetailPageView view) {
		pageView = view;
	}

	@Override
	public final void onTouch(MotionEvent motionEvent) {
		WeShopDetailPageView.getActivity(pageView).handleTouch();
		if (WeShopDetailPageView.hasPictureGallery(pageView)
				&& WeShopDetailPageView.getPictureGallery(pageView)
						.getSelectedItemPosition() != 0) {
			WeShopDetailPageView.getActivity(pageView).touchLayout.setTouchable(false);
		} else {
			WeShopDetailPageView.getActivity(pageView).touchLayout.setTouchable(true);
		}	
	}

	private WeShopDetailPageView pageView;
}
