package unnamed;

import android.content.DialogInterface;

/**
 * The shop page alert's button: closes it.
 */
final class JsAlertListener implements DialogInterface.OnClickListener {

	/**
	 * The owner is ignored; a click does nothing but close the dialog.
	 */
	JsAlertListener(AlertWebChromeClient owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
