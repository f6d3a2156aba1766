package unnamed;

import android.content.DialogInterface;

/**
 * The page alert's button: closes it.
 */
final class AlertDismissListener implements DialogInterface.OnClickListener {

	/**
	 * The owner is not kept; the button only needs the dialog.
	 */
	AlertDismissListener(FileChooserChromeClient owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
