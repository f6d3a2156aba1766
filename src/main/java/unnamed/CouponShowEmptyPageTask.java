package unnamed;

import cn.ralrotra.client3240662.MyCouponActivity;

/**
 * Shows the empty view when no coupons were loaded.
 */
final class CouponShowEmptyPageTask
        implements Runnable {
    private CouponPageLoadTask parent;

    CouponShowEmptyPageTask(CouponPageLoadTask p) {
        this.parent = p;
    }

    @Override
    public final void run() {
        MyCouponActivity.getListView(this.parent.activity).setVisibility(8);
        MyCouponActivity.getEmptyView(this.parent.activity).setVisibility(0);
    }
}
