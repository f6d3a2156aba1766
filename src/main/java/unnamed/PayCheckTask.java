package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.WeShopPayActivity;

/**
 * Queries the server for payment state and posts the outcome back to the activity's handler.
 */
final class PayCheckTask
  implements Runnable
{
  final PayCheckClickListener parent;
  final DialogInterface dialog;

  PayCheckTask(PayCheckClickListener paramPayCheckClickListener, DialogInterface paramDialogInterface)
  {
    this.parent = paramPayCheckClickListener;
    this.dialog = paramDialogInterface;
  }

  public final void run()
  {
    try
    {
      WeShopPayActivity localWeShopPayActivity1 = this.parent.activity;
      long l = WeShopPayActivity.getTid(this.parent.activity);
      String str1 = WeShopPayActivity.getTids(this.parent.activity);
      // TIDs is appended unencoded and must already be URL-safe.
      String str2 = UrlBuilder.getBaseUrl(localWeShopPayActivity1, "") + "/weshop/order/WsOrderPayCheck." + UrlBuilder.extension + "?TID=" + l + "&TIDs=" + str1 + UrlBuilder.getCommonParams(localWeShopPayActivity1);
      PayCheckResult localPayCheckResult = new PayCheckResult(HttpClient.request(localWeShopPayActivity1, str2, 0, true, false));
      // Success needs both a successful call and paid set; anything else posts the fail runnable.
      if ((localPayCheckResult.result.success) && (localPayCheckResult.paid))
        WeShopPayActivity.getHandler(this.parent.activity).post(new PaySuccessRunnable(this));
      else
        WeShopPayActivity.getHandler(this.parent.activity).post(new PayFailRunnable(this));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopPayActivity.getHandler(this.parent.activity).post(new PayFailRunnable(this));
    }
  }
}
