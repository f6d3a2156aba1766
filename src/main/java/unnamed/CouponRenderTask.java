/*
 * Posted by CouponPageLoadTask when the merged coupon list is non-empty; it asks the activity to
 * show the coupons.
 */
package unnamed;

import cn.ralrotra.client3240662.MyCouponActivity;

final class CouponRenderTask
        implements Runnable {
    private CouponPageLoadTask parent;

    CouponRenderTask(CouponPageLoadTask p) {
        this.parent = p;
    }

    @Override
    public final void run() {
        MyCouponActivity.showCoupons(this.parent.activity);
    }
}
