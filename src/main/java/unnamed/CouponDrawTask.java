package unnamed;

import android.content.Context;

import cn.ralrotra.client3240662.MyCouponActivity;

import java.net.URLEncoder;

/**
 * Redeems a coupon by the key the user typed and posts the outcome to the UI handler.
 */
public final class CouponDrawTask
        implements Runnable {
    final MyCouponActivity activity;
    private String key;

    public CouponDrawTask(MyCouponActivity paramMyCouponActivity, String paramString) {
        this.activity = paramMyCouponActivity;
        this.key = paramString;
    }

    @Override
    public final void run() {
        try {
            Context localContext = MyCouponActivity.getContext(this.activity);
            String str1 = this.key;
            String str2 = UrlBuilder.getBaseUrl(localContext, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + URLEncoder.encode(str1, "UTF-8") + UrlBuilder.getCommonParams(localContext);
            DrawCouponResponse localDrawCouponResponse = new DrawCouponResponse(HttpClient.request(localContext, str2, 0, true, false));
            if (localDrawCouponResponse.status.success == true) {
                MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessTask(this, localDrawCouponResponse));
                return;
            }
            MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailureTask(this, localDrawCouponResponse));
            return;
        } catch (Exception localException) {
            localException.printStackTrace();
            MyCouponActivity.getHandler(this.activity).sendEmptyMessage(2);
        }
    }
}
