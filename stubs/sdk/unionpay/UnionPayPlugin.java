package unionpay;

import android.app.Activity;

/**
 * Stand-in for the UnionPay payment plugin, a billing service that can't be had here: the plugin
 * is never installed, so no payment starts (-1).
 */
public final class UnionPayPlugin {
	public static int startPay(Activity activity, String orderInfo, String mode) {
		return -1;
	}
}
