/*
 * Shows the failed password change's exception message as a long toast, on the activity reached
 * through the task's submit listener and layout.
 */
package unnamed;

import android.widget.Toast;

/**
 * A password change that failed: why.
 */
final class ChangePasswordErrorTask implements Runnable {
	private ChangePasswordTask task;
	private Exception error;

	ChangePasswordErrorTask(ChangePasswordTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(task.submitListener.layout.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
