/*
 * Submits the argue form from a worker thread. It reads the activity's tid parameter and message
 * box and sends them in one request. It then either finishes the activity with result 60235 or
 * shows a toast. The progress dialog opened by ArgueSubmitClickListener is dismissed on the
 * success, failure and exception paths.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask
  implements Runnable
{
  private ArgueSubmitClickListener parent;

  ArgueSubmitTask(ArgueSubmitClickListener listener)
  {
    this.parent = listener;
  }

  public final void run()
  {
    try
    {
      WeShopArgueActivity activity = this.parent.activity;
      String tidParam = WeShopArgueActivity.getArgueData(this.parent.activity).tidParam;
      String message = WeShopArgueActivity.getMsgInput(this.parent.activity).getText().toString();
      // The message is URL-encoded so characters such as & or = stay inside the msg value, while
      // tidParam is appended as-is right after the ?.
      String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsOrderArgue." + UrlBuilder.extension + "?" + tidParam + "&msg=" + URLEncoder.encode(message) + UrlBuilder.getCommonParams(activity);
      final StatusInfo status = new StatusInfo(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
      // Dismissed from this worker thread.
      WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
      // A false success flag keeps the activity open and shows the server's own message text.
      if (!status.success)
      {
        // Toasts need a looper thread, so show it on the UI thread
        this.parent.activity.runOnUiThread(new Runnable()
        {
          public void run()
          {
            Toast.makeText(ArgueSubmitTask.this.parent.activity, status.message, Toast.LENGTH_SHORT).show();
          }
        });
      }
      else
      {
        this.parent.activity.setResult(60235);
        this.parent.activity.finish();
      }
    }
    catch (Exception e)
    {
      // Any failure in building the URL, sending the request or parsing the reply lands here and
      // shows the generic load-error text.
      e.printStackTrace();
      WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
      this.parent.activity.runOnUiThread(new Runnable()
      {
        public void run()
        {
          Toast.makeText(ArgueSubmitTask.this.parent.activity, R.string.app_loaderror, Toast.LENGTH_SHORT).show();
        }
      });
    }
  }
}
