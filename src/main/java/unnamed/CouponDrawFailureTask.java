/*
 * Runs on the activity's handler after a coupon draw the server rejected: it closes the progress
 * dialog and shows the server's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.MyCouponActivity;

final class CouponDrawFailureTask implements Runnable {
    private CouponDrawTask parent;
    private DrawCouponResponse response;

    CouponDrawFailureTask(CouponDrawTask parent, DrawCouponResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public final void run() {
        MyCouponActivity.getProgressDialog(this.parent.activity).dismiss();
        Toast.makeText(MyCouponActivity.getContext(this.parent.activity), this.response.status.message, Toast.LENGTH_SHORT).show();
    }
}
