/*
 * Use-button handler for type 2 detail rows. On click it sends the coupon's recordId, captured
 * when CouponAdapter bound the row, to MyCouponActivity.useCoupon.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.MyCouponActivity;

final class CouponTypeTwoUseClickListener
  implements View.OnClickListener
{
  private CouponAdapter adapter;
  private CouponItem coupon;

  CouponTypeTwoUseClickListener(CouponAdapter paramCouponAdapter, CouponItem paramCouponItem)
  {
    this.adapter = paramCouponAdapter;
    this.coupon = paramCouponItem;
  }

  public final void onClick(View paramView)
  {
    MyCouponActivity.useCoupon(this.adapter.activity, this.coupon.recordId);
  }
}
