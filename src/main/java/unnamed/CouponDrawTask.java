package unnamed;

import android.content.Context;

import cn.ralrotra.client3240662.MyCouponActivity;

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
            // The key goes into the URL as typed, with no encoding.
            String str2 = UrlBuilder.getBaseUrl(localContext, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + str1 + UrlBuilder.getCommonParams(localContext);
            DrawCouponResponse localDrawCouponResponse = new DrawCouponResponse(HttpClient.request(localContext, str2, 0, true, false));
            if (localDrawCouponResponse.status.success == true) {
                MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessTask(this, localDrawCouponResponse));
                return;
            }
            MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailureTask(this, localDrawCouponResponse));
            return;
        } catch (Exception localException) {
            // On exception nothing is posted, so the progress dialog stays open.
            localException.printStackTrace();
        }
    }
}
