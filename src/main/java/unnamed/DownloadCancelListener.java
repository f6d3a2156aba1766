package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * Declined download: nothing is fetched.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {

	/**
	 * The owner is not stored.
	 */
	DownloadCancelListener(DownloadListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Dismissing is the whole effect; no download is started.
		dialog.dismiss();
	}
}
