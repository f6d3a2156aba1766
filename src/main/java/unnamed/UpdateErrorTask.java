/*
 * Shows a failed update check's exception message as a long toast in the activity reached through
 * the task's row. It is meant to run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

/**
 * An update check that failed: why.
 */
final class UpdateErrorTask implements Runnable {
	private UpdateCheckTask task;
	private Exception error;

	UpdateErrorTask(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(task.row.parent.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
