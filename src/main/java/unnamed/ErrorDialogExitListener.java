/*
 * Handles the exit button of the grid load-error dialog by finishing the activity that hosts the
 * grid whose load failed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.CListGridView;

final class ErrorDialogExitListener implements DialogInterface.OnClickListener {
	private GridErrorDialogTask task;

	ErrorDialogExitListener(GridErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getActivity(this.task.owner.grid).finish();
	}
}
