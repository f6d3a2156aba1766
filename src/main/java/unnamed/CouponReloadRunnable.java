/*
 * Wraps the activity's refreshList in a Runnable; running it does the same as
 * CouponReloadRetryRunnable.
 */
package unnamed;

import cn.ralrotra.client3240662.MyCouponActivity;

public final class CouponReloadRunnable
        implements Runnable {
    private MyCouponActivity activity;

    public CouponReloadRunnable(MyCouponActivity paramMyCouponActivity) {
        this.activity = paramMyCouponActivity;
    }

    @Override
    public final void run() {
        MyCouponActivity.refreshList(this.activity);
    }
}
