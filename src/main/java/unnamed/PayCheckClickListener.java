/*
 * Starts a PayCheckTask on a new thread when a dialog button is clicked and passes along the
 * dialog so PaySuccessRunnable can dismiss it. index later becomes the ResultCode extra.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.WeShopPayActivity;

public final class PayCheckClickListener
  implements DialogInterface.OnClickListener
{
  final WeShopPayActivity activity;
  final int index;

  public PayCheckClickListener(WeShopPayActivity paramWeShopPayActivity, int paramInt)
  {
    this.activity = paramWeShopPayActivity;
    this.index = paramInt;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    new Thread(new PayCheckTask(this, paramDialogInterface)).start();
  }
}
