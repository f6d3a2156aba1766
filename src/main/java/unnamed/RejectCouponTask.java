/*
 * Rejects one coupon on the server from a worker thread in the same way as AcceptCouponTask, using
 * the reject endpoint. A success status posts what 1 so the handler refreshes the list, and any
 * exception posts what 2 so it closes the progress dialog and shows an error toast.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3240662.MyCouponActivity;

public final class RejectCouponTask implements Runnable {

	private MyCouponActivity activity;
	private int couponId;

	public RejectCouponTask(MyCouponActivity activity, int couponId) {
		this.activity = activity;
		this.couponId = couponId;
	}

	@Override
	public final void run() {
		// Runs off the UI thread; a failure is reported and no refresh happens.
		try {
			Context ctx = MyCouponActivity.getContext(activity);
			int logId = couponId;
			String url = (new StringBuilder()).append(UrlBuilder.getBaseUrl(ctx, "")).append("/weshop/coupon/WsRejectCoupon.json?logId=").append(logId).append(UrlBuilder.getCommonParams(ctx)).toString();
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
