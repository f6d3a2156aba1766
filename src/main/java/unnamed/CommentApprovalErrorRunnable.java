/*
 * Posted to the UI handler when the approval request throws; it only dismisses the progress dialog
 * and shows no message.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

final class CommentApprovalErrorRunnable implements Runnable {

	private CommentApprovalTask task;

	CommentApprovalErrorRunnable(CommentApprovalTask task) {

		this.task = task;
	}

	@Override
	public final void run() {

		WeShopCommentListView.getProgressDialog(task.host.adapter.listView).dismiss();
	}
}
