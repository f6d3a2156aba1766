/*
 * Exit button of the person detail error dialog. It finishes the activity hosting the page, which
 * it reaches through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.PersonDetailPageView;

final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialog dialog;
	
	PersonDetailErrorExitListener(PersonDetailErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	public final void onClick(DialogInterface dialogInterface, int which) {
		PersonDetailPageView.getActivity(this.dialog.loader.view).finish();
	}
}
