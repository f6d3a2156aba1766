package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.WeShopPayActivity;

/**
 * On confirm, marks result 1 and opens the order view reporting no purchase.
 */
final class PayConfirmDialogListener
  implements DialogInterface.OnClickListener
{
  private PayConfirmClickListener parent;

  PayConfirmDialogListener(PayConfirmClickListener paramPayConfirmClickListener)
  {
    this.parent = paramPayConfirmClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.parent.activity.setResult(1);
    Intent localIntent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
    ActionItem localActionItem = new ActionItem();
    // Action type 200003 with buyok false tells the target the order is unpaid.
    localActionItem.type = 200003;
    localIntent.putExtra("buyok", false);
    localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.activity));
    localIntent.putExtra("ActionItem", localActionItem);
    // finish right after starting means this activity never receives the 60234 result.
    this.parent.activity.startActivityForResult(localIntent, 60234);
    this.parent.activity.finish();
  }
}
