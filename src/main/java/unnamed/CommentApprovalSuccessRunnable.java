/*
 * Runs on the UI thread after a successful approval: it dismisses the progress dialog, raises the
 * item's approval count, rewrites the row's count label and then toasts the server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopCommentListView;

final class CommentApprovalSuccessRunnable implements Runnable {

	private CommentApprovalTask task;
	private StatusInfo result;

	CommentApprovalSuccessRunnable(CommentApprovalTask task, StatusInfo result) {
		
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {

		WeShopCommentListView.getProgressDialog(task.host.adapter.listView).dismiss();
		// The count is raised locally rather than reread, and the adapter shows this same item
		// field on later rebinds.
		task.host.item.approvalCount++;
		task.host.holder.likeCountText.setText(task.host.adapter.activity.getResources().getString(
				R.string.wsalbum_approval)
						+ " " + task.host.item.approvalCount);
		Toast.makeText(task.host.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
	}
}
