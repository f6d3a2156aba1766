package unnamed;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

/**
 * Reloads the detail page result for the entry's info id through the page view's activity.
 */
final class DetailCommentFailTask implements Runnable {

	DetailCommentFailTask(DetailCommentSender detailHost, DetailEntry detailEntry) {
		this.detailHost = detailHost;
		this.detailEntry = detailEntry;
	}
	
	@Override
	public final void run() {

		WeShopDetailPageView.showMessage(detailHost.page.view, WeShopDetailPageView.getActivity(detailHost.page.view), detailEntry.status.message);
	}
	
	private DetailCommentSender detailHost;
	private DetailEntry detailEntry;
}
