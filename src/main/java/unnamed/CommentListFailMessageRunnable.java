/*
 * Posted to the UI thread when a comment page fails to load. The message comes from the comment
 * page that the list view holds when this runs, not from the task.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

final class CommentListFailMessageRunnable implements Runnable {

	private CommentListLoadTask task;

	CommentListFailMessageRunnable(CommentListLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(task.listView, 
				WeShopCommentListView.getActivity(task.listView),
				WeShopCommentListView.getCommentPage(task.listView).status.message);
	}
}
