package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.PersonDetailPageView;

final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialog dialog;
	
	PersonDetailErrorExitListener(PersonDetailErrorDialog paramPersonDetailErrorDialog) {
		this.dialog = paramPersonDetailErrorDialog;
	}
	
	/**
	 * Finishes the whole activity that hosts the person detail page, not only the dialog.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		PersonDetailPageView.getActivity(this.dialog.loader.view).finish();
	}
}
