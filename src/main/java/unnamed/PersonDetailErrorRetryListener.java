package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialog dialog;
	
	PersonDetailErrorRetryListener(PersonDetailErrorDialog paramPersonDetailErrorDialog) {
		this.dialog = paramPersonDetailErrorDialog;
	}
	
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// The load thread starts before the progress dialog is shown; the task dismisses the
		// dialog on success or on exception.
		new Thread(PersonDetailPageView.getLoadTask(this.dialog.loader.view)).start();
		PersonDetailPageView.getProgressDialog(this.dialog.loader.view).show();
	}
}
