/*
 * Accepts one coupon on the server, meant to run on a worker thread, and reports back through the
 * coupon screen's handler. A success status posts what 1, which makes the handler refresh the
 * list; any exception posts what 2, which makes it close the progress dialog and show an error
 * toast.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3240662.MyCouponActivity;

public final class AcceptCouponTask implements Runnable {

	private MyCouponActivity activity;
	private int couponId;

	public AcceptCouponTask(MyCouponActivity activity, int couponId) {
		this.activity = activity;
		this.couponId = couponId;
	}

	@Override
	public final void run() {
		// Runs off the UI thread; a network or parse failure is reported and the list is not
		// refreshed.
		try {
			Context ctx = MyCouponActivity.getContext(activity);
			int logId = couponId;
			String url = (new StringBuilder()).append(UrlBuilder.getBaseUrl(ctx, "")).append("/weshop/coupon/WsAcceptCoupon.json?logId=").append(logId).append(UrlBuilder.getCommonParams(ctx)).toString();
			StatusInfo ret = new StatusInfo(HttpClient.request(ctx, url, 0, true, false).getObject("StatusInfo"));
			// A reply without success posts no message at all.
			if (ret.success) {
				Message m = new Message();
				m.what = 1;
				MyCouponActivity.getHandler(activity).sendMessage(m);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyCouponActivity.getHandler(activity).sendEmptyMessage(2);
		}
	}
}
