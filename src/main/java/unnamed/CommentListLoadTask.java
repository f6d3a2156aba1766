/*
 * Loads one page of comments, 20 per page, for the list's current page: type-222 action items use
 * DialogUtil.loadAlbumComments, others use ApiClient.getCommentList. On success it stores the
 * server's current page and page count, marks whether this is the last page, and hands off to
 * onCommentsLoaded. On a failed status or an exception it clears the loading flag and posts a
 * message runnable to the UI handler.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

public final class CommentListLoadTask implements Runnable {

	public CommentListLoadTask(WeShopCommentListView view) {
		listView =view;
	}

	@Override
	public final void run() {

		// Loading is marked before the request. Within this method only the failure paths clear it.
		WeShopCommentListView.setLoading(listView, true);
		try {

			if (WeShopCommentListView.getActionItem(listView).type == 222) {
				WeShopCommentListView.setCommentPage(listView,
						DialogUtil.loadAlbumComments(WeShopCommentListView.getActivity(listView),
						WeShopCommentListView.getActionItem(listView).actionParam,
						WeShopCommentListView.getCurrentPage(listView), 20));
			} else {
				WeShopCommentListView.setCommentPage(listView,
						ApiClient.getCommentList(WeShopCommentListView.getActivity(listView),
						WeShopCommentListView.getActionItem(listView).actionParam,
						WeShopCommentListView.getCurrentPage(listView), 20));
			}
			if (WeShopCommentListView.getCommentPage(listView).status.success) {
				// The current page is overwritten with the page the server reports, not the one
				// that was requested.
				WeShopCommentListView.setCurrentPage(listView, WeShopCommentListView.getCommentPage(listView).paging.currentPage);
				WeShopCommentListView.setPageCount(listView, WeShopCommentListView.getCommentPage(listView).paging.pageCount);
				// lastPage is true only when the two numbers are equal; for example, page 3 of 5
				// gives false and page 5 of 5 gives true.
				if (WeShopCommentListView.getCurrentPage(listView) == WeShopCommentListView.getPageCount(listView)) {
					WeShopCommentListView.getListView(listView).lastPage = true;
				} else {
					WeShopCommentListView.getListView(listView).lastPage = false;
				}
				WeShopCommentListView.onCommentsLoaded(listView);
			} else {
				WeShopCommentListView.setLoading(listView, false);
				WeShopCommentListView.getUiHandler(listView).post(
						new CommentListFailMessageRunnable(
								this));
			}

		} catch (Exception e) {
			WeShopCommentListView.setLoading(listView, false);
			WeShopCommentListView.getUiHandler(listView).post(new CommentListErrorRunnable(this, e));
		}
	}

	final WeShopCommentListView listView;
}
