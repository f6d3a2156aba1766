package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3240662.RegActivity;

/**
 * Opens registration flagged as extending the current flow, then closes this screen.
 */
final class RegisterClickListener
  implements DialogInterface.OnClickListener
{
  private LogoutConfirmClickListener parent;

  RegisterClickListener(LogoutConfirmClickListener parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent();
    intent.setClass(parent.host.activity, RegActivity.class);
    intent.putExtra("isExtends", true);
    parent.host.activity.startActivity(intent);
    parent.host.activity.finish();
  }
}
