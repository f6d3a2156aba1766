/*
 * Confirms logout from a dialog: it shows the activity's progress dialog first, then starts
 * LogoutTask on a new thread, whose result tasks later dismiss that dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.OptionListActivity;

final class LogoutClickListener
  implements DialogInterface.OnClickListener
{
  final LogoutRowClickListener row;

  LogoutClickListener(LogoutRowClickListener holder)
  {
    this.row = holder;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    OptionListActivity.getProgressDialog(this.row.parent.activity).show();
    new Thread(new LogoutTask(this)).start();
  }
}
