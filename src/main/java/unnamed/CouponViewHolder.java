/*
 * Caches the five views of a coupon_row item, the compact layout for type 1 and 3 coupons.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.MyCouponActivity;

public final class CouponViewHolder
{
  ImageView icon;
  TextView titleView;
  TextView subtitleView;
  TextView valueView;
  TextView statusView;

  CouponViewHolder(MyCouponActivity activity)
  {
  }
}
