/*
 * Handles the login button of the not-logged-in dialog by starting LoginActivity with isExtends
 * set to true, then finishing the host activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3240662.LoginActivity;

final class LoginClickListener
  implements DialogInterface.OnClickListener
{
  private LogoutConfirmClickListener parent;

  LoginClickListener(LogoutConfirmClickListener paramLogoutConfirmClickListener)
  {
    this.parent = paramLogoutConfirmClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(parent.host.activity, LoginActivity.class);
    localIntent.putExtra("isExtends", true);
    // startActivity runs before finish, so the login screen is requested while the host activity
    // is still running.
    parent.host.activity.startActivity(localIntent);
    parent.host.activity.finish();
  }
}
