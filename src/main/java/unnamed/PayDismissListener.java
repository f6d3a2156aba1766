/*
 * Dialog button handler that dismisses the dialog, then sets the activity's result code to the
 * action item's uiControl value and finishes, so the caller gets that code back.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.PaylistActivity;

public final class PayDismissListener
  implements DialogInterface.OnClickListener
{
  private PaylistActivity activity;

  public PayDismissListener(PaylistActivity paramPaylistActivity)
  {
    this.activity = paramPaylistActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    this.activity.setResult(this.activity.actionItem.uiControl);
    this.activity.finish();
  }
}
