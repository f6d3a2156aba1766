/*
 * Appends the most recently loaded comment page to the list's shared items, first clearing them
 * when shouldClearList says so, then refreshes the adapter and ends the loading state.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListMergeTask implements Runnable {

	public CommentListMergeTask(WeShopCommentListView view) {
		listView = view;
	}

	@Override
	public final void run() {
		
		if (WeShopCommentListView.shouldClearList(listView)) {
			WeShopCommentListView.getCommentItems(listView).clear();
		}
		if (WeShopCommentListView.getCommentPage(listView).items.size() > 0) {
			for (CommentItem comment : (ArrayList<CommentItem>) WeShopCommentListView.getCommentPage(listView).items) {
				WeShopCommentListView.getCommentItems(listView).add(comment);
			}
			// Page 1 builds a new adapter over the shared item list and sets it on the list; later
			// pages only notify the existing adapter, which must already exist.
			if (WeShopCommentListView.getCurrentPage(listView) > 1) {
				WeShopCommentListView.getCommentAdapter(listView).notifyDataSetChanged();
			} else {
				WeShopCommentListView.setCommentAdapter(listView, new CommentListAdapter(listView,
						WeShopCommentListView.getActivity(listView),
						WeShopCommentListView.getAdapterConfig(listView),
						WeShopCommentListView.getCommentItems(listView)));
				WeShopCommentListView.getListView(listView).setAdapter(WeShopCommentListView.getCommentAdapter(listView));
			}
		}
		// Loading is cleared even when the page had no items.
		WeShopCommentListView.setLoading(listView, false);
	}

	private WeShopCommentListView listView;
}
