/*
 * Dismisses the exit question and leaves the app running.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The exit question's cancel: stays.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {

	ExitCancelListener(HtmlTouchListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
