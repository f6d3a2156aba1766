/*
 * Opens the commenter's home action, type 200009 with an &hpUid= parameter (userId 15 gives
 * "&hpUid=15"), only when the comment's userId is positive and the list's action type is not 222;
 * otherwise the tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

final class CommentUserClickListener implements View.OnClickListener {

	CommentUserClickListener(CommentListAdapter adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// 判断userid 是否可用，comment 类型是不是222
		if (item.userId > 0L && 
				WeShopCommentListView.getActionItem(adapter.listView).type != 222) {
			
			ActionItem actionItem = new ActionItem();
			actionItem.type = 200009;
			actionItem.actionParam = "&hpUid=" + item.userId;
			DialogHelper.openAction(adapter.activity, actionItem, null);
		}
	}

	private CommentListAdapter adapter;
	private CommentItem item;
}
