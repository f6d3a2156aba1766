/*
 * Dismisses the dialog when its cancel button is clicked, leaving the user where they were.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The user info question's cancel: stays.
 */
final class CancelLoginListener implements DialogInterface.OnClickListener {

	CancelLoginListener(LogoutConfirmClickListener parent) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
