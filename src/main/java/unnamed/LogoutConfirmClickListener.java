package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3240662.UserInfoActivity;

/**
 * Shows a logout prompt when a password is stored, otherwise a login or register prompt.
 */
final class LogoutConfirmClickListener
  implements View.OnClickListener
{
  final AccountHolder host;
  private String password;

  LogoutConfirmClickListener(AccountHolder paramAccountHolder, UserInfoActivity paramUserInfoActivity, String paramString)
  {
    this.host = paramAccountHolder;
    this.password = paramString;
  }

  public final void onClick(View paramView)
  {
    // The password must be non-null; an empty string means no one is logged in.
    if (!this.password.equals(""))
    {
      new AlertDialog.Builder(host.activity)
      .setIcon(2130837672)
      .setTitle(2131165224)
      .setMessage(2131165378)
      .setPositiveButton(2131165221, new ClearLoginPositiveListener(this))
      .setNegativeButton(2131165222, new ClearLoginNegativeListener(this))
      .show();
    }
    else
    {
      new AlertDialog.Builder(host.activity)
      .setIcon(2130837672)
      .setTitle(2131165224)
      .setMessage(host.activity.getString(2131165727))
      .setPositiveButton(2131165228, new LoginClickListener(this))
      .setNeutralButton(2131165267, new RegisterClickListener(this))
      .setNegativeButton(2131165268, new CancelLoginListener(this))
      .show();
    }
  }
}
