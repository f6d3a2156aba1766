/*
 * Shows the server's message about a password change as a long toast, on the activity reached
 * through the task's submit listener and layout.
 */
package unnamed;

import android.widget.Toast;

/**
 * The server's word on a password change.
 */
final class ChangePasswordMessageTask implements Runnable {
	private ChangePasswordTask task;
	private String message;

	ChangePasswordMessageTask(ChangePasswordTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.submitListener.layout.activity, message, Toast.LENGTH_LONG).show();
	}
}
