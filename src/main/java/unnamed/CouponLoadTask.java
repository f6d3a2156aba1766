/*
 * Fetches the user's coupon list, stores it in the activity as the filtered coupons, and posts
 * CouponShowListTask or CouponShowEmptyTask to the activity's handler. An exception sends message
 * code 2 to that handler; a response whose status is not successful posts nothing.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3240662.MyCouponActivity;

public final class CouponLoadTask
        implements Runnable {
    final MyCouponActivity activity;

    public CouponLoadTask(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2" + UrlBuilder.getCommonParams(context);
            CouponListResponse response = new CouponListResponse(HttpClient.request(context, url, 0, true, false));
            if (response.status.success == true) {
                MyCouponActivity.setFilteredCoupons(this.activity, response.coupons);
                // The stored list is read back through the activity, and a null or empty list both
                // lead to the empty view.
                if ((MyCouponActivity.getFilteredCoupons(this.activity) != null) && (MyCouponActivity.getFilteredCoupons(this.activity).size() > 0))
                    MyCouponActivity.getHandler(this.activity).post(new CouponShowListTask(this));
                else
                    MyCouponActivity.getHandler(this.activity).post(new CouponShowEmptyTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyCouponActivity.getHandler(this.activity).sendEmptyMessage(2);
        }
    }
}
