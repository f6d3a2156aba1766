package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3240662.view.CListGridView;

/**
 * Posted from GridLoadTask's catch block. Shows the exception message with retry and exit buttons.
 */
final class GridErrorDialogTask implements Runnable {

	final GridLoadTask owner;
	private Exception error;

	GridErrorDialogTask(GridLoadTask _loadtask, Exception _error) {
		this.owner = _loadtask;
		this.error = _error;
	}

	@Override
	public final void run() {
		// Exceptions while building or showing the dialog are swallowed, so no error dialog
		// appears in that case.
		try {
			new AlertDialog.Builder(CListGridView.getActivity(owner.grid))
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(error.getMessage())
					.setPositiveButton(
							2131165223,
							new ErrorDialogRetryListener(this))
					.setNegativeButton(
							2131165225,
							new ErrorDialogExitListener(this))
					.show();
		}
		catch (Exception e) {
			
		}
	}
}
