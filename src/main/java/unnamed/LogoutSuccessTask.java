/*
 * Posted by LogoutTask after the server confirms logout. It clears the application's logged-in
 * flag, returns result code 10099 with the isFromUserInfo extra, shows a toast, and closes the
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3240662.MyApplication;
import cn.ralrotra.client3240662.OptionListActivity;
import cn.ralrotra.client3240662.R;

final class LogoutSuccessTask
  implements Runnable
{
  private LogoutTask task;

  LogoutSuccessTask(LogoutTask holder)
  {
    this.task = holder;
  }

  @Override
  public final void run()
  {
  	MyApplication.loggedIn = false;
    Intent intent = new Intent();
    intent.putExtra("isFromUserInfo", this.task.listener.row.parent.activity.fromUserInfo);
    // setResult is called before finish so the caller receives this code and extra.
    this.task.listener.row.parent.activity.setResult(10099, intent);
    Toast.makeText(this.task.listener.row.parent.activity, this.task.listener.row.parent.activity.getString(R.string.logged_out), Toast.LENGTH_SHORT).show();
    this.task.listener.row.parent.activity.finish();
    OptionListActivity.getProgressDialog(this.task.listener.row.parent.activity).dismiss();
  }
}
