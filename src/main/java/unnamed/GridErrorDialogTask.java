/*
 * Runnable posted to the grid's handler after a load throws; it shows a notice with the
 * exception's message and Retry and exit buttons, whose listeners reach the grid through owner,
 * and any exception while building or showing the dialog is ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.CListGridView;

final class GridErrorDialogTask implements Runnable {

	final GridLoadTask owner;
	private Exception error;

	GridErrorDialogTask(GridLoadTask _loadtask, Exception _error) {
		this.owner = _loadtask;
		this.error = _error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CListGridView.getActivity(owner.grid))
					.setIcon(R.drawable.icon)
					.setTitle(R.string.Notice)
					.setMessage(error.getMessage())
					.setPositiveButton(
							R.string.Retry,
							new ErrorDialogRetryListener(this))
					.setNegativeButton(
							R.string.exit_form,
							new ErrorDialogExitListener(this))
					.show();
		}
		catch (Exception e) {
			
		}
	}
}
