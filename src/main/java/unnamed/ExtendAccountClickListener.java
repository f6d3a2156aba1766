/*
 * Dialog button handler that opens ManageAccountActivity from the row listener's parent activity,
 * passing the boolean extra "isExtends" set to true; neither the dialog nor the button pressed is
 * inspected.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3240662.ManageAccountActivity;

final class ExtendAccountClickListener
  implements DialogInterface.OnClickListener
{
  private AccountRowClickListener row;

  ExtendAccountClickListener(AccountRowClickListener holder)
  {
    this.row = holder;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(this.row.parent.activity, ManageAccountActivity.class);
    intent.putExtra("isExtends", true);
    this.row.parent.activity.startActivity(intent);
  }
}
