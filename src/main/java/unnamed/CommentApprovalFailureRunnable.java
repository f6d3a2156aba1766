/*
 * Runs on the UI thread when the server answers an approval with success false: it dismisses the
 * progress dialog and toasts the server's message, leaving the count unchanged.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

final class CommentApprovalFailureRunnable implements Runnable {

	private CommentApprovalTask task;
	private StatusInfo result;

	CommentApprovalFailureRunnable(CommentApprovalTask task,
			StatusInfo result) {

		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {

		WeShopCommentListView.getProgressDialog(task.host.adapter.listView).dismiss();
		Toast.makeText(task.host.adapter.listView.getContext(),
				this.result.message, Toast.LENGTH_SHORT).show();
	}
}
