/*
 * Posted to the UI handler when CommentListLoadTask throws; it shows the exception's message
 * through the list view's showMessage, using the view's activity.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

final class CommentListErrorRunnable implements Runnable {

	private CommentListLoadTask task;
	private Exception error;
	
	CommentListErrorRunnable(CommentListLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}
	@Override
	public final void run() {
		WeShopCommentListView.showMessage(task.listView, 
				WeShopCommentListView.getActivity(task.listView),
				error.getMessage());
	}
}
