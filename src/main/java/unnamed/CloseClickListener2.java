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

  public CloseClickListener2(WeShopArgueActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
