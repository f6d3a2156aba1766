/*
 * Writes a ShopRelatedResult's summary into the detail_related text view of the task's page view.
 * Because run changes a view, it belongs on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopDetailPageView;

/**
 * Shows a shop's related data in the shop block.
 */
final class ShopRelatedRunnable implements Runnable {
	private ShopImageLoadTask task;
	private ShopRelatedResult result;

	ShopRelatedRunnable(ShopImageLoadTask task, ShopRelatedResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		((android.widget.TextView) task.pageView.findViewById(R.id.detail_related)).setText(result.summary);
	}
}
