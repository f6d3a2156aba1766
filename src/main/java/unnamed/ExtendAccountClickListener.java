package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3240662.ManageAccountActivity;

/**
 * Dialog button that opens account management in its extend mode.
 */
final class ExtendAccountClickListener
  implements DialogInterface.OnClickListener
{
  private ExtendAccountHolder holder;

  ExtendAccountClickListener(ExtendAccountHolder paramExtendAccountHolder)
  {
    this.holder = paramExtendAccountHolder;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent(this.holder.parent.activity, ManageAccountActivity.class);
    // The "isExtends" flag tells ManageAccountActivity to open in extend mode instead of the
    // normal manage view.
    localIntent.putExtra("isExtends", true);
    this.holder.parent.activity.startActivity(localIntent);
  }
}
