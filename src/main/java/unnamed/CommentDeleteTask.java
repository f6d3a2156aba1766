package unnamed;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

/**
 * Background task that calls deleteComment with the item's commentKey. Failure shows the server
 * message; success posts the fade-out that removes the row.
 */
final class CommentDeleteTask implements Runnable {

	CommentDeleteTask(CommentDeleteClickListener parentTask) {

		this.parentTask = parentTask;
	}

	@Override
	public final void run() {
		try {

			StatusInfo result = ApiClient
					.deleteComment(
							parentTask.adapter.activity,
							parentTask.item.commentKey);
			if (!result.success) {

				WeShopCommentListView.getUiHandler(parentTask.adapter.listView).post(new CommentDeleteFailureRunnable(this, result));
			} else {

				WeShopCommentListView.getUiHandler(parentTask.adapter.listView).post(new CommentRemoveAnimationRunnable(this));
			}
		} catch (final Exception e) {
			e.printStackTrace();
			WeShopCommentListView.getUiHandler(parentTask.adapter.listView).post(new Runnable() {
				public void run() {
					WeShopCommentListView.showMessage(parentTask.adapter.listView, parentTask.adapter.activity, e.getMessage());
				}
			});
		}
	}

	final CommentDeleteClickListener parentTask;
}
