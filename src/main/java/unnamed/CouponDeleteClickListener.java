package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.MyCouponActivity;

/**
 * Deletes by the bound coupon's record id through the activity.
 */
final class CouponDeleteClickListener
  implements View.OnClickListener
{
  private CouponAdapter adapter;
  private CouponItem coupon;

  CouponDeleteClickListener(CouponAdapter adapter, CouponItem coupon)
  {
    this.adapter = adapter;
    this.coupon = coupon;
  }

  public final void onClick(View view)
  {
    MyCouponActivity.deleteCoupon(this.adapter.activity, this.coupon.recordId);
  }
}
