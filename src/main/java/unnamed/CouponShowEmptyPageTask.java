/*
 * Posted by CouponPageLoadTask when no coupons were loaded; it hides the list view with GONE, so
 * it takes no space, and shows the empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.MyCouponActivity;

final class CouponShowEmptyPageTask
        implements Runnable {
    private CouponPageLoadTask parent;

    CouponShowEmptyPageTask(CouponPageLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        MyCouponActivity.getListView(this.parent.activity).setVisibility(View.GONE);
        MyCouponActivity.getEmptyView(this.parent.activity).setVisibility(View.VISIBLE);
    }
}
