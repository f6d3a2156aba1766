package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.WeShopArgueActivity;

/**
 * Closes the argue screen without submitting.
 */
public final class CloseClickListener2
  implements View.OnClickListener
{
  private WeShopArgueActivity activity;

  public CloseClickListener2(WeShopArgueActivity paramWeShopArgueActivity)
  {
    this.activity = paramWeShopArgueActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
