/*
 * Runs on the activity's handler after a successful coupon draw, closing the progress dialog and
 * then handing the response's result to the activity to display.
 */
package unnamed;

import cn.ralrotra.client3240662.MyCouponActivity;

final class CouponDrawSuccessTask implements Runnable {
    private CouponDrawTask parent;
    private DrawCouponResponse response;

    CouponDrawSuccessTask(CouponDrawTask paramCouponDrawTask, DrawCouponResponse paramDrawCouponResponse) {
        this.parent = paramCouponDrawTask;
        this.response = paramDrawCouponResponse;
    }

    @Override
    public final void run() {
        MyCouponActivity.getProgressDialog(this.parent.activity).dismiss();
        MyCouponActivity.showDrawResult(this.parent.activity, this.response.result);
    }
}
