/*
 * Calls the activity's refreshList when run, so a reload of the coupon list can be posted as a
 * Runnable.
 */
package unnamed;

import cn.ralrotra.client3240662.MyCouponActivity;

public final class CouponReloadRetryRunnable
        implements Runnable {
    private MyCouponActivity activity;

    public CouponReloadRetryRunnable(MyCouponActivity paramMyCouponActivity) {
        this.activity = paramMyCouponActivity;
    }

    @Override
    public final void run() {
        MyCouponActivity.refreshList(this.activity);
    }
}
