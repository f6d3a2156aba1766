/*
 * Sends a coupon key to the server's draw endpoint and routes the outcome back through the
 * activity's handler. A successful status posts CouponDrawSuccessTask, any other status posts
 * CouponDrawFailureTask, and an exception sends message code 2 instead.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3240662.MyCouponActivity;

import java.net.URLEncoder;

public final class CouponDrawTask
        implements Runnable {
    final MyCouponActivity activity;
    private String key;

    public CouponDrawTask(MyCouponActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            // The key is URL-encoded as UTF-8 so spaces and separators cannot break the query,
            // e.g. "a b&c" becomes "a+b%26c".
            String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + URLEncoder.encode(this.key, "UTF-8") + UrlBuilder.getCommonParams(context);
            DrawCouponResponse response = new DrawCouponResponse(HttpClient.request(context, url, 0, true, false));
            if (response.status.success == true) {
                MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessTask(this, response));
                return;
            }
            MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailureTask(this, response));
            return;
        } catch (Exception e) {
            e.printStackTrace();
            MyCouponActivity.getHandler(this.activity).sendEmptyMessage(2);
        }
    }
}
