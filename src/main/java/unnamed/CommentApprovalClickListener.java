/*
 * Handles a tap on a comment's approval area: when the login check passes, it shows the progress
 * dialog and starts a CommentApprovalTask on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

final class CommentApprovalClickListener implements View.OnClickListener {

	CommentApprovalClickListener(
			CommentListAdapter adapter,
			CommentItem item,
			CommentViewHolder holder) {
		
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {

		// The progress dialog shows only after a passed login check; the task dismisses it.
		if (DisplayUtil.checkLogin(adapter.activity)) {
			WeShopCommentListView.getProgressDialog(adapter.listView).show();
			Thread thread = new Thread(new CommentApprovalTask(this));
			thread.start();
		}
	}
	
	/**
	 * The task and its result runnables read these fields through task.host.
	 */
	final CommentListAdapter adapter;
	final CommentItem item;
	final CommentViewHolder holder;
}
