/*
 * Asks the server, from a worker thread, whether the order given by the activity's TID and TIDs is
 * paid. It then posts PaySuccessRunnable or PayFailRunnable to the activity's handler.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.WeShopPayActivity;

final class PayCheckTask
  implements Runnable
{
  final PayCheckClickListener parent;
  final DialogInterface dialog;

  PayCheckTask(PayCheckClickListener parent, DialogInterface dialog)
  {
    this.parent = parent;
    this.dialog = dialog;
  }

  public final void run()
  {
    try
    {
      WeShopPayActivity activity = this.parent.activity;
      long tid = WeShopPayActivity.getTid(this.parent.activity);
      String tids = WeShopPayActivity.getTids(this.parent.activity);
      String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsOrderPayCheck." + UrlBuilder.extension + "?TID=" + tid + "&TIDs=" + tids + UrlBuilder.getCommonParams(activity);
      PayCheckResult checkResult = new PayCheckResult(HttpClient.request(activity, url, 0, true, false));
      // Success needs both the request's success flag and the paid flag, so a successful request
      // for an unpaid order still takes the fail path.
      if ((checkResult.result.success) && (checkResult.paid))
        WeShopPayActivity.getHandler(this.parent.activity).post(new PaySuccessRunnable(this));
      else
        WeShopPayActivity.getHandler(this.parent.activity).post(new PayFailRunnable(this));
    }
    catch (Exception e)
    {
      // Exceptions also take the fail path, so the dialog side still receives a result.
      e.printStackTrace();
      WeShopPayActivity.getHandler(this.parent.activity).post(new PayFailRunnable(this));
    }
  }
}
