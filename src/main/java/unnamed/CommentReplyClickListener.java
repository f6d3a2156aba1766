/*
 * Prepares the shared comment input for a reply to the tapped comment. It styles and focuses the
 * field, fills it with an @nickname: prefix, places the cursor after that prefix, raises the soft
 * keyboard and records the reply user and comment ids on the list view. For example, nickname "Li"
 * gives "@Li:", and length 2 + 2 puts the cursor at index 4, its end.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopCommentListView;

final class CommentReplyClickListener implements View.OnClickListener {

	CommentReplyClickListener(
			CommentListAdapter adapter,
			CommentItem item, int position) {

		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// 显示编辑框中的背景
		WeShopCommentListView.getCommentInput(adapter.listView).setBackgroundResource(R.drawable.bg_new_post);
		// 取得编辑框焦点
		WeShopCommentListView.getCommentInput(adapter.listView).requestFocus();
		// 编辑框中写入@对象内容
		WeShopCommentListView.setReplyText(adapter.listView, "@" + item.nickname + ":");
		// 赋值给编辑框
		WeShopCommentListView.getCommentInput(adapter.listView).setText(WeShopCommentListView.getReplyText(adapter.listView));
		// 设置编辑框中的游标位置
		WeShopCommentListView.getCommentInput(adapter.listView).setSelection(item.nickname.length() + 2);
		// 显示软件盘
		((InputMethodManager) WeShopCommentListView.getCommentInput(adapter.listView).getContext()
				.getSystemService("input_method")).showSoftInput(WeShopCommentListView.getCommentInput(adapter.listView), 0);
		
		// Both ids are read from adapter.items at the stored position, not from item, so they
		// reflect whatever sits at that index at tap time.
		WeShopCommentListView.setReplyUserId(adapter.listView, adapter.items.get(position).replyId);
		WeShopCommentListView.setReplyCommentId(adapter.listView, adapter.items.get(position).commentId);
	}
	
	private CommentListAdapter adapter;
	private CommentItem item;
	private int position;
}
