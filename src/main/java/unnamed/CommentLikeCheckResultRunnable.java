package unnamed;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

/**
 * Shows the failure message from the delete request on the UI thread.
 */
final class CommentLikeCheckResultRunnable implements
		Runnable {

	private CommentLikeCheckTask task;
	private ActionResult2 result;

	CommentLikeCheckResultRunnable(CommentLikeCheckTask task, ActionResult2 result) {

		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {

		WeShopCommentListView.showMessage(task.parentTask.adapter.listView, task.parentTask.adapter.activity, result.message);
	}
}
