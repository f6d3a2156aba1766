/*
 * Opens one of two dialogs when clicked, chosen by whether the stored password is empty. A
 * non-empty password asks to confirm clearing the login, with OK handled by
 * ClearLoginPositiveListener. An empty one offers login, register and a third button. Each button
 * listener receives this object and reaches the activity through host.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.UserInfoActivity;

final class LogoutConfirmClickListener
  implements View.OnClickListener
{
  final AccountHolder host;
  private String password;

  LogoutConfirmClickListener(AccountHolder host, UserInfoActivity activity, String password)
  {
    this.host = host;
    this.password = password;
  }

  public final void onClick(View view)
  {
    // password must not be null, since equals is called on it; an empty string selects the
    // not-logged-in dialog.
    if (!this.password.equals(""))
    {
      new AlertDialog.Builder(host.activity)
      .setIcon(R.drawable.icon)
      .setTitle(R.string.Notice)
      .setMessage(R.string.clear_login_ask)
      .setPositiveButton(R.string.OK, new ClearLoginPositiveListener(this))
      .setNegativeButton(R.string.Cancel, new ClearLoginNegativeListener(this))
      .show();
    }
    else
    {
      new AlertDialog.Builder(host.activity)
      .setIcon(R.drawable.icon)
      .setTitle(R.string.Notice)
      .setMessage(host.activity.getString(R.string.not_logged_in))
      .setPositiveButton(R.string.login, new LoginClickListener(this))
      .setNeutralButton(R.string.register, new RegisterClickListener(this))
      .setNegativeButton(R.string.register_intro, new CancelLoginListener(this))
      .show();
    }
  }
}
