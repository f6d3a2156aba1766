/*
 * Delete-button handler for type 1 and 3 detail rows. It passes the bound coupon's recordId to
 * MyCouponActivity.deleteCoupon along with the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.MyCouponActivity;

final class CouponDeleteClickListener
  implements View.OnClickListener
{
  private CouponAdapter adapter;
  private CouponItem coupon;

  CouponDeleteClickListener(CouponAdapter paramCouponAdapter, CouponItem paramCouponItem)
  {
    this.adapter = paramCouponAdapter;
    this.coupon = paramCouponItem;
  }

  public final void onClick(View paramView)
  {
    MyCouponActivity.deleteCoupon(this.adapter.activity, this.coupon.recordId);
  }
}
