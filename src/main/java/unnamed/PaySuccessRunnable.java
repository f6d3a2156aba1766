package unnamed;

import android.content.Intent;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.WeShopPayActivity;

/**
 * On confirmed payment, closes the dialog and screen and opens the order view as bought.
 */
final class PaySuccessRunnable
  implements Runnable
{
  private PayCheckTask parent;

  PaySuccessRunnable(PayCheckTask parent)
  {
    this.parent = parent;
  }

  public final void run()
  {
    this.parent.dialog.dismiss();
    this.parent.parent.activity.setResult(1);
    this.parent.parent.activity.finish();
    Intent intent = new Intent(this.parent.parent.activity.getBaseContext(), BaseActivity.class);
    ActionItem actionItem = new ActionItem();
    actionItem.type = 200003;
    intent.putExtra("buyok", true);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.parent.activity));
    intent.putExtra("ActionItem", actionItem);
    // Passes the index chosen in the dialog on to the order view.
    intent.putExtra("ResultCode", this.parent.parent.index);
    this.parent.parent.activity.startActivityForResult(intent, 60234);
  }
}
