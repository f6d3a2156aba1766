/*
 * Logs the user out once the confirm dialog is accepted. It clears the in-memory token and the
 * stored login fields, resets TSID and haveSend, then finishes the host activity with result 1.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ClearLoginPositiveListener
  implements DialogInterface.OnClickListener
{
  private LogoutConfirmClickListener parent;

  ClearLoginPositiveListener(LogoutConfirmClickListener listener)
  {
    this.parent = listener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    UrlBuilder.token = "";
    SharedPreferences.Editor editor = parent.host.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
    editor.putString("loginstr", "");
    editor.putString("username", "");
    editor.putString("password", "");
    // commit writes synchronously, so the blanked credentials are stored before the activity
    // finishes.
    editor.commit();
    parent.host.activity.setResult(1);
    SharedPreferences prefs = parent.host.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client3240662_preferences", Context.MODE_PRIVATE);
    PrefsWriter writer = new PrefsWriter(prefs);
    writer.save("TSID", "");
    writer.put("haveSend", false);
    parent.host.activity.finish();
  }
}
