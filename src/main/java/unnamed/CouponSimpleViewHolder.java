/*
 * Caches the icon, title and validity views of a coupon_simple row for reuse by CouponAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.MyCouponActivity;

public final class CouponSimpleViewHolder
{
  ImageView icon;
  TextView titleView;
  TextView statusView;

  CouponSimpleViewHolder(MyCouponActivity activity)
  {
  }
}
