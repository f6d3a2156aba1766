package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.WeShopPayActivity;

/**
 * Runs the payment check off the UI thread for the chosen index.
 */
public final class PayCheckClickListener
  implements DialogInterface.OnClickListener
{
  final WeShopPayActivity activity;
  final int index;

  public PayCheckClickListener(WeShopPayActivity activity, int index)
  {
    this.activity = activity;
    this.index = index;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(new PayCheckTask(this, dialog)).start();
  }
}
