package unnamed;

import android.content.DialogInterface;

/**
 * The article page alert's button: closes it.
 */
final class JsAlertButtonListener implements DialogInterface.OnClickListener {

	/**
	 * The owner is ignored; a click does nothing but close the dialog.
	 */
	JsAlertButtonListener(ChooserChromeClient owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
