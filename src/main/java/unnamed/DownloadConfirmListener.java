/*
 * Opens the download url with an ACTION_VIEW intent from the application context, leaving the
 * system to pick the app that handles it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.ralrotra.client3240662.MyApplication;

/**
 * Confirmed download: hands the url to the system's viewer.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	/**
	 * The address from onDownloadStart, parsed only when the button is tapped.
	 */
	private String url;

	DownloadConfirmListener(DownloadListener owner, String url) {
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Starting an activity from the application context rather than an activity needs
		// FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MyApplication.instance.startActivity(intent);
	}
}
