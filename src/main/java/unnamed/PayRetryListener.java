package unnamed;

import android.content.DialogInterface;

/**
 * Tries the UnionPay payment again.
 */
final class PayRetryListener implements DialogInterface.OnClickListener {
	private PayTask2 task;

	PayRetryListener(PayTask2 task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new PayTask2(task.activity, task.activity.actionItem, task.activity, 2).execute();
	}
}
