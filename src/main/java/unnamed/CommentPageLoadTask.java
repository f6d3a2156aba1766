/*
 * Reloads the first page of album comments, 20 items, with loadAlbumComments whatever the action
 * type; on success it replaces the list's items with that page and calls onCommentsLoaded.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

public final class CommentPageLoadTask implements Runnable {

	public CommentPageLoadTask(WeShopCommentListView view) {
		listView = view;
	}

	@Override
	public final void run() {
		
		try {
			CommentPage result = DialogUtil.loadAlbumComments(
					WeShopCommentListView.getActivity(listView),
					WeShopCommentListView.getActionItem(listView).actionParam,
					1, 20);
			if (result.status.success) {
				WeShopCommentListView.getCommentItems(listView).clear();
				WeShopCommentListView.setCommentPage(listView, result);
				WeShopCommentListView.onCommentsLoaded(listView);
			} 
		} catch (Exception e) {
			// A failed status or an exception leaves the current items and page untouched.
			e.printStackTrace();
		}
		
	}

	private WeShopCommentListView listView;
}
