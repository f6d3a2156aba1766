/*
 * Runs on the thread started by LogoutClickListener: it calls the server's logout endpoint, reads
 * the StatusInfo object from the reply, and posts LogoutSuccessTask or LogoutFailureTask to the
 * activity's handler so the UI work leaves this thread.
 */
package unnamed;

import cn.ralrotra.client3240662.OptionListActivity;

final class LogoutTask
  implements Runnable
{
  final LogoutClickListener listener;

  LogoutTask(LogoutClickListener holder)
  {
    this.listener = holder;
  }

  @Override
  public final void run()
  {
    try
    {
      OptionListActivity activity = this.listener.row.parent.activity;
      String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/login/WsUserLogout." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(activity);
      if (new StatusInfo(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo")).success)
      {
        this.listener.row.parent.activity.handler.post(new LogoutSuccessTask(this));
      }
      else
      {
        this.listener.row.parent.activity.handler.post(new LogoutFailureTask(this));
      }
    }
    catch (Exception e)
    {
      // Network or parsing errors are reported the same way as a refused logout.
      e.printStackTrace();
      this.listener.row.parent.activity.handler.post(new LogoutFailureTask(this));
    }
  }
}
