/*
 * Posted by DetailCommentSender when the server refuses a comment post. It runs on the detail
 * page's handler and shows the returned entry's status message over the page's activity.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

/**
 * Shows the server's message when sending the detail page's comment failed.
 */
final class DetailCommentFailTask implements Runnable {

	DetailCommentFailTask(DetailCommentSender detailHost, DetailEntry detailEntry) {
		this.detailHost = detailHost;
		this.detailEntry = detailEntry;
	}
	
	@Override
	public final void run() {

		// detailHost.page is the sender itself, so this reaches the same detail view the comment
		// was written in.
		WeShopDetailPageView.showMessage(detailHost.page.view, WeShopDetailPageView.getActivity(detailHost.page.view), detailEntry.status.message);
	}
	
	private DetailCommentSender detailHost;
	private DetailEntry detailEntry;
}
