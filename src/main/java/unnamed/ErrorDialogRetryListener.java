package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.CListGridView;

/**
 * Retry choice on the load error dialog. It shows the progress dialog again and reruns the load.
 */
final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {

	private GridErrorDialogTask dialog;

	ErrorDialogRetryListener(GridErrorDialogTask dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getProgressDialog(this.dialog.owner.grid).show();
		// The load runs on a fresh thread, because GridLoadTask performs network work.
		new Thread(CListGridView.getLoadRunnable(this.dialog.owner.grid)).start();
	}
}
