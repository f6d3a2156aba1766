/*
 * Delete-button handler for type 2 detail rows. On click it sends the coupon's recordId, captured
 * at bind time, to MyCouponActivity.deleteCoupon.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.MyCouponActivity;

final class CouponTypeTwoDeleteClickListener
  implements View.OnClickListener
{
  private CouponAdapter adapter;
  private CouponItem coupon;

  CouponTypeTwoDeleteClickListener(CouponAdapter paramCouponAdapter, CouponItem paramCouponItem)
  {
    this.adapter = paramCouponAdapter;
    this.coupon = paramCouponItem;
  }

  public final void onClick(View paramView)
  {
    MyCouponActivity.deleteCoupon(this.adapter.activity, this.coupon.recordId);
  }
}
