/*
 * Shows a failed login's exception message as a long toast on the login layout's activity.
 */
package unnamed;

import android.widget.Toast;

/**
 * A login that failed: why.
 */
final class LoginErrorTask implements Runnable {
	private LoginTask task;
	private Exception error;

	LoginErrorTask(LoginTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(task.submitListener.layout.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
