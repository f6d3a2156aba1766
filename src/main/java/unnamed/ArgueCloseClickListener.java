/*
 * Closes the argue screen it was built with, by finishing that activity when the view it is set on
 * is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.WeShopArgueActivity;

public final class ArgueCloseClickListener
  implements View.OnClickListener
{
  private WeShopArgueActivity activity;

  public ArgueCloseClickListener(WeShopArgueActivity paramWeShopArgueActivity)
  {
    this.activity = paramWeShopArgueActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
