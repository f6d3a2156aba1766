package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.WeShopArgueActivity;

import java.net.URLEncoder;

/**
 * Posts the argue message and either toasts the failure or closes with result 60235.
 */
final class ArgueSubmitTask
  implements Runnable
{
  private ArgueSubmitClickListener parent;

  ArgueSubmitTask(ArgueSubmitClickListener paramArgueSubmitClickListener)
  {
    this.parent = paramArgueSubmitClickListener;
  }

  public final void run()
  {
    try
    {
      WeShopArgueActivity localWeShopArgueActivity1 = this.parent.activity;
      String str1 = WeShopArgueActivity.getArgueData(this.parent.activity).tidParam;
      String str2 = WeShopArgueActivity.getMsgInput(this.parent.activity).getText().toString();
      // Only the message is URL-encoded; tidParam is appended as is and must already be a valid
      // query fragment.
      String str3 = UrlBuilder.getBaseUrl(localWeShopArgueActivity1, "") + "/weshop/order/WsOrderArgue." + UrlBuilder.extension + "?" + str1 + "&msg=" + URLEncoder.encode(str2) + UrlBuilder.getCommonParams(localWeShopArgueActivity1);
      final ActionResult2 localActionResult2 = new ActionResult2(HttpClient.request(localWeShopArgueActivity1, str3, 0, true, false).getObject("StatusInfo"));
      // Dismissed from this worker thread.
      WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
      if (!localActionResult2.success)
      {
        // Toasts need a looper thread, so show it on the UI thread
        this.parent.activity.runOnUiThread(new Runnable()
        {
          public void run()
          {
            Toast.makeText(ArgueSubmitTask.this.parent.activity, localActionResult2.message, 0).show();
          }
        });
      }
      else
      {
        // Caller checks for 60235 to know the argue went through.
        this.parent.activity.setResult(60235);
        this.parent.activity.finish();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
      this.parent.activity.runOnUiThread(new Runnable()
      {
        public void run()
        {
          Toast.makeText(ArgueSubmitTask.this.parent.activity, R.string.app_loaderror, 0).show();
        }
      });
    }
  }
}
