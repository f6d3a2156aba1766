/*
 * Handles the retry button of the grid load-error dialog: it shows the grid's progress dialog
 * again and reruns the grid's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.CListGridView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {

	private GridErrorDialogTask task;

	ErrorDialogRetryListener(GridErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getProgressDialog(this.task.owner.grid).show();
		new Thread(CListGridView.getLoadRunnable(this.task.owner.grid)).start();
	}
}
