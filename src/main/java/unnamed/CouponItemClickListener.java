/*
 * Opens the action attached to a tapped coupon row through DialogHelper, using the activity's
 * context; a row whose item has a null action does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3240662.MyCouponActivity;

public final class CouponItemClickListener
        implements AdapterView.OnItemClickListener {
    private MyCouponActivity activity;

    public CouponItemClickListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    /**
     * The item is read from the AdapterView by position, so the cast relies on the adapter
     * returning CouponItem objects.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // the row's own coupon, of whichever list is shown, past the header row
        if (((CouponItem) parent.getItemAtPosition(position)).action != null)
            DialogHelper.openAction(MyCouponActivity.getContext(this.activity), ((CouponItem) parent.getItemAtPosition(position)).action, null);
    }
}
