package unnamed;

import android.content.Context;

import cn.ralrotra.client3240662.MyCouponActivity;

/**
 * Loads the coupon list with the ft=-2 filter on a background thread.
 */
public final class CouponLoadTask
        implements Runnable {
    final MyCouponActivity activity;

    public CouponLoadTask(MyCouponActivity paramMyCouponActivity) {
        this.activity = paramMyCouponActivity;
    }

    @Override
    public final void run() {
        try {
            Context localContext = MyCouponActivity.getContext(this.activity);
            // The common params are appended right after "ft=-2".
            String str = UrlBuilder.getBaseUrl(localContext, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2" + UrlBuilder.getCommonParams(localContext);
            CouponListResponse localCouponListResponse = new CouponListResponse(HttpClient.request(localContext, str, 0, true, false));
            // When the request fails, no task is posted, so the view is left as it was.
            if (localCouponListResponse.status.success == true) {
                MyCouponActivity.setFilteredCoupons(this.activity, localCouponListResponse.coupons);
                // A null or empty list posts the empty view instead of the list.
                if ((MyCouponActivity.getFilteredCoupons(this.activity) != null) && (MyCouponActivity.getFilteredCoupons(this.activity).size() > 0))
                    MyCouponActivity.getHandler(this.activity).post(new CouponShowListTask(this));
                else
                    MyCouponActivity.getHandler(this.activity).post(new CouponShowEmptyTask(this));
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            MyCouponActivity.getHandler(this.activity).sendEmptyMessage(2);
        }
    }
}
