/*
 * The click only dismisses the dialog; unlike the retry button, it starts no new pay task.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Gives up the UnionPay payment.
 */
final class PayCancelListener implements DialogInterface.OnClickListener {
	PayCancelListener(PaylistPayTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
