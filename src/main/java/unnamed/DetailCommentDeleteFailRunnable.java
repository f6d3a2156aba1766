/*
 * Runs on the detail page's handler after the server refuses a comment delete. It shows the status
 * message over the activity of the page that the delete listener's adapter belongs to.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

final class DetailCommentDeleteFailRunnable implements Runnable {
	DetailCommentDeleteFailRunnable(DetailCommentDeleteRunnable parent, StatusInfo result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(this.parent.parent.adapter.detailPage, WeShopDetailPageView.getActivity(this.parent.parent.adapter.detailPage), this.result.message);
	}

	private DetailCommentDeleteRunnable parent;
	private StatusInfo result;
}
