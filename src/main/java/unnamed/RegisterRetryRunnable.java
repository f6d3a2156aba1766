/*
 * Shows a notice with the login result's status message, or the load-error text when there is no
 * result. Retry starts a new RegisterTask on the same context.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3240662.R;

/**
 * Tells why the registration failed and offers to try it again.
 */
final class RegisterRetryRunnable implements Runnable {
	private RegisterTask task;

	RegisterRetryRunnable(RegisterTask task) {
		this.task = task;
	}

	public final void run() {
		new AlertDialog.Builder(task.context).setIcon(R.drawable.icon).setTitle(R.string.Notice)
				.setMessage(task.loginResult != null ? task.loginResult.status.message : task.context.getString(R.string.app_loaderror))
				.setPositiveButton(R.string.Retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// A new RegisterTask is built for each retry rather than reusing the
						// finished one.
						new RegisterTask(task.context).execute();
					}
				}).show();
	}
}
