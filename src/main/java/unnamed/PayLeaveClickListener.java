/*
 * A click asks whether to leave the payment screen. OK continues in PayLeaveConfirmListener, and
 * Cancel, which has no listener, only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.WeShopPayActivity;

public final class PayLeaveClickListener
  implements View.OnClickListener
{
  /**
   * Package-visible so PayLeaveConfirmListener can reach the activity it finishes.
   */
  final WeShopPayActivity activity;

  public PayLeaveClickListener(WeShopPayActivity paramWeShopPayActivity)
  {
    this.activity = paramWeShopPayActivity;
  }

  public final void onClick(View paramView)
  {
    new AlertDialog.Builder(this.activity)
    .setIcon(R.drawable.icon)
    .setTitle(R.string.Notice)
    .setMessage(R.string.pay_leave_ask)
    .setPositiveButton(R.string.OK, new PayLeaveConfirmListener(this))
    .setNegativeButton(R.string.Cancel, null)
    .show();
  }
}
