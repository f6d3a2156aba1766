package unnamed;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

/**
 * Background task that calls deleteComment with the item's commentKey. Failure shows the server
 * message; success posts the fade-out that removes the row.
 */
final class CommentDeleteTask implements Runnable {

	CommentDeleteTask(CommentDeleteClickListener listener) {

		this.listener = listener;
	}

	@Override
	public final void run() {
		try {

			// A network call, so it runs off the UI thread; every outcome is posted back through
			// the list's handler.
			StatusInfo result = ApiClient
					.deleteComment(
							listener.adapter.activity,
							listener.item.commentKey);
			if (!result.success) {

				WeShopCommentListView.getUiHandler(listener.adapter.listView).post(new CommentDeleteFailureRunnable(this, result));
			} else {

				WeShopCommentListView.getUiHandler(listener.adapter.listView).post(new CommentRemoveAnimationRunnable(this));
			}
		} catch (final Exception e) {
			e.printStackTrace();
			// An exception is shown the same way as a server failure; getMessage may be null.
			WeShopCommentListView.getUiHandler(listener.adapter.listView).post(new Runnable() {
				public void run() {
					WeShopCommentListView.showMessage(listener.adapter.listView, listener.adapter.activity, e.getMessage());
				}
			});
		}
	}

	final CommentDeleteClickListener listener;
}
