/*
 * Shows the update dialog with the given message. Its download button opens the download url
 * through an ACTION_VIEW intent, and cancel just closes the dialog. The activity is reached
 * through the check task's row and that row's parent adapter. Because it builds a dialog, it is
 * meant to run on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3240662.R;

/**
 * The versions and notes, with the download.
 */
final class UpdateAvailableTask implements Runnable {
	private UpdateCheckTask task;
	private String message;
	private String downloadUrl;

	UpdateAvailableTask(UpdateCheckTask task, String message, String downloadUrl) {
		this.task = task;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	public final void run() {
		new AlertDialog.Builder(task.row.parent.activity).setTitle(R.string.option_update).setMessage(message)
				.setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						task.row.parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
					}
				}).setNegativeButton(R.string.Cancel, null).show();
	}
}
