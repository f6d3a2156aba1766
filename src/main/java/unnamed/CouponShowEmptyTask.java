/*
 * Posted by CouponLoadTask when the filtered coupon list is null or empty.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.MyCouponActivity;

/**
 * Shows the empty view in place of the list.
 */
final class CouponShowEmptyTask implements Runnable {
    private CouponLoadTask parent;

    CouponShowEmptyTask(CouponLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // GONE rather than INVISIBLE removes the list from layout so the empty view can take its
        // place.
        MyCouponActivity.getListView(this.parent.activity).setVisibility(View.GONE);
        MyCouponActivity.getEmptyView(this.parent.activity).setVisibility(View.VISIBLE);
    }
}
