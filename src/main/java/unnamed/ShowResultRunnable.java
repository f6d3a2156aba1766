package unnamed;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

/**
 * Shows the server message from a failed comment deletion, running on the page's handler.
 */
final class ShowResultRunnable implements Runnable {
	ShowResultRunnable(ItemRemoveRunnable parent, ActionResult2 result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(this.parent.parent.adapter.detailPage, WeShopDetailPageView.getActivity(this.parent.parent.adapter.detailPage), this.result.message);
	}

	private ItemRemoveRunnable parent;
	private ActionResult2 result;
}
