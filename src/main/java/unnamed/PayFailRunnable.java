package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.R;

/**
 * Tells the user that the server does not have the order as paid.
 */
final class PayFailRunnable implements Runnable {
	private PayCheckTask parent;

	PayFailRunnable(PayCheckTask parent) {
		this.parent = parent;
	}

	public final void run() {
		// Shown on the pay activity reached through the check task's parent, as a short toast
		// only.
		Toast.makeText(this.parent.parent.activity, R.string.pay_not_paid, Toast.LENGTH_SHORT).show();
	}
}
