package unnamed;

import cn.ralrotra.client3240662.OptionListActivity;

/**
 * Sends the logout request and posts the success or failure task to the UI handler.
 */
final class LogoutTask
  implements Runnable
{
  final LogoutClickListener holder;

  LogoutTask(LogoutClickListener paramLogoutClickListener)
  {
    this.holder = paramLogoutClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      OptionListActivity localActivity = this.holder.holder.parent.activity;
      String str = UrlBuilder.getBaseUrl(localActivity, "") + "/weshop/login/WsUserLogout." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(localActivity);
      // Only the "StatusInfo" object of the response decides the outcome.
      if (new ActionResult2(HttpClient.request(localActivity, str, 0, true, false).getObject("StatusInfo")).success)
      {
        this.holder.holder.parent.activity.handler.post(new LogoutSuccessTask(this));
      }
      else
      {
        this.holder.holder.parent.activity.handler.post(new LogoutFailureTask(this));
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.holder.holder.parent.activity.handler.post(new LogoutFailureTask(this));
    }
  }
}
