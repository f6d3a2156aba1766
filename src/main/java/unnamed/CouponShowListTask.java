/*
 * Posted by CouponLoadTask when filtered coupons exist: it makes the list visible, hides the empty
 * view and binds a new CouponAdapter over the filtered coupons.
 */
package unnamed;

import cn.ralrotra.client3240662.MyCouponActivity;

final class CouponShowListTask implements Runnable {
    private CouponLoadTask parent;

    CouponShowListTask(CouponLoadTask paramCouponLoadTask) {
        this.parent = paramCouponLoadTask;
    }

    @Override
    public final void run() {
        // 0 and 8 are the values of View.VISIBLE and View.GONE.
        MyCouponActivity.getListView(this.parent.activity).setVisibility(0);
        MyCouponActivity.getEmptyView(this.parent.activity).setVisibility(8);
        MyCouponActivity.getListView(this.parent.activity).setAdapter(new CouponAdapter(this.parent.activity, MyCouponActivity.getContext(this.parent.activity), MyCouponActivity.getFilteredCoupons(this.parent.activity)));
    }
}
