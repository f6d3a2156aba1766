package unnamed;

import android.widget.Toast;

/**
 * The server's answer to an update check it could not give.
 */
final class UpdateFailedTask implements Runnable {
	private UpdateCheckTask task;
	private UpdateResponse response;

	UpdateFailedTask(UpdateCheckTask task, UpdateResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		// The toast text is the server's status message, taken as it came.
		Toast.makeText(task.row.parent.activity, response.status.message, Toast.LENGTH_LONG).show();
	}
}
