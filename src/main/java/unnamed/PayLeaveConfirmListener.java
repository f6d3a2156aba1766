/*
 * On confirmation, sets result 1 on the pay activity and starts a BaseActivity. The intent carries
 * an ActionItem of type 200003, buyok set to false and the activity's toUID. It then finishes the
 * pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.WeShopPayActivity;

final class PayLeaveConfirmListener
  implements DialogInterface.OnClickListener
{
  private PayLeaveClickListener parent;

  PayLeaveConfirmListener(PayLeaveClickListener parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // setResult must come before finish() for the result to reach this activity's caller.
    this.parent.activity.setResult(1);
    Intent intent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
    ActionItem actionItem = new ActionItem();
    actionItem.type = 200003;
    intent.putExtra("buyok", false);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.activity));
    intent.putExtra("ActionItem", actionItem);
    this.parent.activity.startActivityForResult(intent, 60234);
    this.parent.activity.finish();
  }
}
