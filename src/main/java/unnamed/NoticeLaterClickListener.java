package unnamed;

import android.content.DialogInterface;

/**
 * Declining the notice only closes it; it shows again on the next start.
 */
final class NoticeLaterClickListener implements DialogInterface.OnClickListener {

	NoticeLaterClickListener(NoticeDialogRunnable noticeTask) {
	}

	/**
	 * Saves nothing, unlike the open button.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
