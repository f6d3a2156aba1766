/*
 * Fetches related data for the shop with its relatedInfo.requestKey and, when the status succeeds,
 * posts a ShopRelatedRunnable holding the result to the page's handler.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

public final class ShopImageLoadTask implements Runnable {

	public ShopImageLoadTask(WeShopDetailPageView view) {
		pageView = view;
	}

	@Override
	public final void run() {

		try {
			ShopRelatedResult drawableDecodeResult = DialogUtil
					.fetchRelated(pageView.getContext(),
							WeShopDetailPageView.getDetail(
									pageView).shop.relatedInfo.requestKey);
			if (drawableDecodeResult.status.success) {
				WeShopDetailPageView.getHandler(pageView)
						.post(new ShopRelatedRunnable(this,
								drawableDecodeResult));
			}

		} catch (Exception error) {
			// A failed status or an exception posts nothing, so the page keeps what it already
			// shows.
			error.printStackTrace();
		}
	}
	
	final WeShopDetailPageView pageView;
}
