package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.MyCouponActivity;

/**
 * Delete action for type 2 detail rows; it passes the bound coupon's record id to the activity.
 */
final class CouponTypeTwoDeleteClickListener
  implements View.OnClickListener
{
  private CouponAdapter adapter;
  private CouponItem coupon;

  CouponTypeTwoDeleteClickListener(CouponAdapter adapter, CouponItem coupon)
  {
    this.adapter = adapter;
    this.coupon = coupon;
  }

  public final void onClick(View view)
  {
    MyCouponActivity.deleteCoupon(this.adapter.activity, this.coupon.recordId);
  }
}
