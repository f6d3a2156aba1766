/*
 * A click starts a new PaylistPayTask with the old task's activity and that activity's action
 * item, again as pay type 2.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Tries the UnionPay payment again.
 */
final class PayRetryListener implements DialogInterface.OnClickListener {
	private PaylistPayTask task;

	PayRetryListener(PaylistPayTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// A fresh task is built because an AsyncTask instance can execute only once.
		new PaylistPayTask(task.activity, task.activity.actionItem, task.activity, 2).execute();
	}
}
