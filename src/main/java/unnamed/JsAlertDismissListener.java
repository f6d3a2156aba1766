package unnamed;

import android.content.DialogInterface;

/**
 * The embedded page alert's button: closes it.
 */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {

	/**
	 * The owner is ignored; a click does nothing but close the dialog.
	 */
	JsAlertDismissListener(WebViewChromeClient owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
