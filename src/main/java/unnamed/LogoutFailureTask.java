/*
 * Posted by LogoutTask when logout fails or throws; it shows the logout-failed toast and dismisses
 * the progress dialog without finishing the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.OptionListActivity;
import cn.ralrotra.client3240662.R;

final class LogoutFailureTask
  implements Runnable
{
  private LogoutTask task;

  LogoutFailureTask(LogoutTask holder)
  {
    this.task = holder;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.task.listener.row.parent.activity, this.task.listener.row.parent.activity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show();
    OptionListActivity.getProgressDialog(this.task.listener.row.parent.activity).dismiss();
  }
}
