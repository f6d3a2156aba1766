package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Confirms logout: clears the token, stored login fields and session prefs, then closes the
 * activity.
 */
final class ClearLoginPositiveListener
  implements DialogInterface.OnClickListener
{
  private LogoutConfirmClickListener parent;

  ClearLoginPositiveListener(LogoutConfirmClickListener paramLogoutConfirmClickListener)
  {
    this.parent = paramLogoutConfirmClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    UrlBuilder.token = "";
    SharedPreferences.Editor localEditor = parent.host.activity.getSharedPreferences("login", 0).edit();
    localEditor.putString("loginstr", "");
    localEditor.putString("username", "");
    localEditor.putString("password", "");
    // commit writes synchronously so the cleared login is on disk before the activity finishes.
    localEditor.commit();
    // Result 1 tells the caller the login state changed.
    parent.host.activity.setResult(1);
    SharedPreferences localSharedPreferences = parent.host.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client3240662_preferences", 0);
    PrefsWriter localPrefsWriter = new PrefsWriter(localSharedPreferences);
    localPrefsWriter.save("TSID", "");
    localPrefsWriter.put("haveSend", false);
    parent.host.activity.finish();
  }
}
