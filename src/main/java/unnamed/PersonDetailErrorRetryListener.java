/*
 * Retry button of the person detail error dialog. It starts the page's load task on a new thread
 * and shows the progress dialog, which the task dismisses on success or exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialog dialog;
	
	PersonDetailErrorRetryListener(PersonDetailErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	public final void onClick(DialogInterface dialogInterface, int which) {
		new Thread(PersonDetailPageView.getLoadTask(this.dialog.loader.view)).start();
		PersonDetailPageView.getProgressDialog(this.dialog.loader.view).show();
	}
}
