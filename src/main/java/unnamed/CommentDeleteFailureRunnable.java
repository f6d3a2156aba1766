/*
 * Runs on the comment list's UI handler after the server refuses a delete. It shows the returned
 * status message through the list view that owns the adapter.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

final class CommentDeleteFailureRunnable implements
		Runnable {

	private CommentDeleteTask task;
	private StatusInfo result;

	CommentDeleteFailureRunnable(CommentDeleteTask task, StatusInfo result) {

		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {

		WeShopCommentListView.showMessage(task.listener.adapter.listView, task.listener.adapter.activity, result.message);
	}
}
