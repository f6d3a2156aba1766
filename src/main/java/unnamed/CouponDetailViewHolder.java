/*
 * Caches the eight views of a coupon_detail row, so CouponAdapter can rebind a recycled row
 * without calling findViewById again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.MyCouponActivity;

public final class CouponDetailViewHolder
{
  ImageView icon;
  TextView titleView;
  TextView subtitleView;
  TextView amountView;
  TextView noteView;
  TextView useButton;
  TextView deleteButton;
  TextView statusView;

  CouponDetailViewHolder(MyCouponActivity activity)
  {
  }
}
