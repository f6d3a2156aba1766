package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.MyCouponActivity;

/**
 * Shows the filtered coupons on the UI thread.
 */
final class CouponShowListTask implements Runnable {
    private CouponLoadTask parent;

    CouponShowListTask(CouponLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // The list shows and the empty view hides.
        MyCouponActivity.getListView(this.parent.activity).setVisibility(View.VISIBLE);
        MyCouponActivity.getEmptyView(this.parent.activity).setVisibility(View.GONE);
        MyCouponActivity.getListView(this.parent.activity).setAdapter(new CouponAdapter(this.parent.activity, MyCouponActivity.getContext(this.parent.activity), MyCouponActivity.getFilteredCoupons(this.parent.activity)));
    }
}
