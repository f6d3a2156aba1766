package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3240662.LoginActivity;

/**
 * Opens the login screen flagged as extending the current flow, then closes this screen.
 */
final class LoginClickListener
  implements DialogInterface.OnClickListener
{
  private LogoutConfirmClickListener parent;

  LoginClickListener(LogoutConfirmClickListener parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent();
    intent.setClass(parent.host.activity, LoginActivity.class);
    intent.putExtra("isExtends", true);
    parent.host.activity.startActivity(intent);
    parent.host.activity.finish();
  }
}
