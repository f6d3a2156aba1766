package unnamed;

import cn.ralrotra.client3240662.OptionListActivity;

/**
 * Sends the logout request and posts the success or failure task to the UI handler.
 */
final class LogoutTask
  implements Runnable
{
  final LogoutClickListener holder;

  LogoutTask(LogoutClickListener holder)
  {
    this.holder = holder;
  }

  @Override
  public final void run()
  {
    try
    {
      OptionListActivity activity = this.holder.row.parent.activity;
      String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/login/WsUserLogout." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(activity);
      // Only the "StatusInfo" object of the response decides the outcome.
      if (new StatusInfo(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo")).success)
      {
        this.holder.row.parent.activity.handler.post(new LogoutSuccessTask(this));
      }
      else
      {
        this.holder.row.parent.activity.handler.post(new LogoutFailureTask(this));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.holder.row.parent.activity.handler.post(new LogoutFailureTask(this));
    }
  }
}
