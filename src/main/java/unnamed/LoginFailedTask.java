/*
 * Shows the status message of a refused login result as a long toast on the login layout's
 * activity.
 */
package unnamed;

import android.widget.Toast;

/**
 * A refused login: the server's message.
 */
final class LoginFailedTask implements Runnable {
	private LoginTask task;
	private LoginResult result;

	LoginFailedTask(LoginTask task, LoginResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		Toast.makeText(task.submitListener.layout.activity, result.status.message, Toast.LENGTH_LONG).show();
	}
}
