package unnamed;

import android.app.Activity;

import unionpay.UnionPayPlugin;

/**
 * Starts the UnionPay plugin on an order's number: 0 when it started, another value when the
 * plugin is missing.
 */
public final class PayStatusChecker {
	/**
	 * spId and provider are ignored; only the order string and the mode reach the plugin.
	 */
	public static int startPay(Activity activity, String spId, String provider, String orderInfo, String mode) {
		return UnionPayPlugin.startPay(activity, orderInfo, mode);
	}
}
