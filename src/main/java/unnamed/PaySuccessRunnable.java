/*
 * Runs on the pay activity's handler after a confirmed payment. It dismisses the check dialog,
 * finishes with result 1 and starts BaseActivity with the purchase extras. It mirrors the success
 * path in PayResultHandler2, but its result is fixed at 1 and it adds the clicked index as
 * ResultCode.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.WeShopPayActivity;

final class PaySuccessRunnable
  implements Runnable
{
  private PayCheckTask parent;

  PaySuccessRunnable(PayCheckTask paramPayCheckTask)
  {
    this.parent = paramPayCheckTask;
  }

  public final void run()
  {
    this.parent.dialog.dismiss();
    this.parent.parent.activity.setResult(1);
    this.parent.parent.activity.finish();
    Intent localIntent = new Intent(this.parent.parent.activity.getBaseContext(), BaseActivity.class);
    ActionItem localActionItem = new ActionItem();
    localActionItem.type = 200003;
    localIntent.putExtra("buyok", true);
    localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.parent.activity));
    localIntent.putExtra("ActionItem", localActionItem);
    localIntent.putExtra("ResultCode", this.parent.parent.index);
    this.parent.parent.activity.startActivityForResult(localIntent, 60234);
  }
}
