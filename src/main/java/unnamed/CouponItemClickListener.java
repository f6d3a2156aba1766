package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3240662.MyCouponActivity;

/**
 * Runs a coupon's action when its row is tapped.
 */
public final class CouponItemClickListener
        implements AdapterView.OnItemClickListener {
    private MyCouponActivity activity;

    public CouponItemClickListener(MyCouponActivity paramMyCouponActivity) {
        this.activity = paramMyCouponActivity;
    }

    @Override
    public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
        // the row's own coupon, of whichever list is shown, past the header row
        if (((CouponItem) paramAdapterView.getItemAtPosition(paramInt)).action != null)
            DialogHelper.openAction(MyCouponActivity.getContext(this.activity), ((CouponItem) paramAdapterView.getItemAtPosition(paramInt)).action, null);
    }
}
