package unnamed;

import android.app.Activity;
import android.os.Handler;

import alipay.AlipayClient;

/**
 * Hands an order string to the Alipay client; its answer comes to the handler as message "what"
 * with the answer's text.
 */
public final class PayProcessor {
	/**
	 * Always returns true, because the pay call runs on its own thread and its outcome only
	 * arrives through the handler.
	 */
	public boolean pay(final String orderInfo, final Handler handler, final int what, Activity activity) {
		new Thread(new Runnable() {
			public void run() {
				handler.sendMessage(handler.obtainMessage(what, AlipayClient.pay(orderInfo)));
			}
		}).start();
		return true;
	}
}
