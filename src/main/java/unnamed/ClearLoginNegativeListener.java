/*
 * Dialog button handler that only dismisses the dialog and does nothing else; the parent listener
 * passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The user info question's cancel: stays.
 */
final class ClearLoginNegativeListener implements DialogInterface.OnClickListener {

	ClearLoginNegativeListener(LogoutConfirmClickListener parent) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
