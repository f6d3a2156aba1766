package unnamed;

import cn.ralrotra.client3240662.MyCouponActivity;

/**
 * Shows the empty view in place of the list; 8 is GONE and 0 is VISIBLE.
 */
final class CouponShowEmptyTask implements Runnable {
    private CouponLoadTask parent;

    CouponShowEmptyTask(CouponLoadTask paramCouponLoadTask) {
        this.parent = paramCouponLoadTask;
    }

    @Override
    public final void run() {
        MyCouponActivity.getListView(this.parent.activity).setVisibility(8);
        MyCouponActivity.getEmptyView(this.parent.activity).setVisibility(0);
    }
}
