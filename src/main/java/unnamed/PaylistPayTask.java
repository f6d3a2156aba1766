/*
 * Fetches an order's pay parameters in the background, then starts the payment. doInBackground
 * builds the PayGet URL from the action item and pay type, parses the answer into a PayResponse,
 * stores it on the activity and returns its success flag. onPostExecute reads that stored response
 * back. Type 1 hands the order string to PayProcessor and shows a paying dialog. Type 2 starts the
 * UnionPay plugin and offers retry or give up when it does not start. A failed fetch shows the
 * server's message or a load error.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3240662.PaylistActivity;
import cn.ralrotra.client3240662.R;

public final class PaylistPayTask
  extends AsyncTask
{
  /**
   * Package-visible because PayRetryListener reads it to rebuild the task.
   */
  final PaylistActivity activity;
  private Context context;
  private ActionItem actionItem;
  /**
   * 1 pays through PayProcessor and the Alipay client, and 2 through the UnionPay plugin. Any
   * other value fetches the order but starts nothing.
   */
  private int payType;

  public PaylistPayTask(PaylistActivity activity, ActionItem actionItem, Context context, int payType)
  {
    this.activity = activity;
    this.actionItem = actionItem;
    this.context = context;
    this.payType = payType;
  }

  private Boolean fetchPayOrder()
  {
    try
    {
      Context context = this.context;
      ActionItem actionItem = this.actionItem;
      // The ZID parameter is the zid followed directly by the action parameters, which begin with "&".
      String url = UrlBuilder.getBaseUrl(context, actionItem.hostType) + "/pay/PayGet." + UrlBuilder.extension + "?ActionID=" + actionItem.actionId + "&SourceID=" + actionItem.sourceId + "&ZID=" + actionItem.zid + actionItem.actionParam + "&PayType=" + this.payType + "&UIControl=" + actionItem.uiControl + UrlBuilder.getCommonParams(context);
      PayResponse response = new PayResponse(HttpClient.request(context, url, actionItem.cacheTime, actionItem.cacheTime >= 0, false));
      // The response is stored on the activity before success is read, so onPostExecute on the UI
      // thread can read the same object back.
      PaylistActivity.setPayResponse(this.activity, response);
      return Boolean.valueOf(PaylistActivity.getPayResponse(this.activity).status.success);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Clearing the stored response makes onPostExecute fall back to the generic load-failure
      // text.
      PaylistActivity.setPayResponse(this.activity, null);
    }
    // Any exception leaves the result false, so onPostExecute shows that loading failed.
    return Boolean.valueOf(false);
  }

  @Override
  protected final Object doInBackground(Object[] args)
  {
    return fetchPayOrder();
  }

  @Override
  protected final void onPostExecute(Object o)
  {
    Boolean success = (Boolean)o;
    // On failure the progress dialog closes and the server's message shows.
    if (success)
    {
      try
      {
        switch (this.payType)
        {
        case 1:
          // Message code 1 tags the Alipay answer for the activity's handler. pay() returns true
          // as soon as its thread starts, so the progress dialog is swapped for the paying one at
          // once.
          if (new PayProcessor().pay(PaylistActivity.getPayResponse(this.activity).orderInfo, PaylistActivity.getPayHandler(this.activity), 1, this.activity))
          {
            this.activity.dismissProgress();
            PaylistActivity.setProgressDialog(this.activity, DialogUtil.showProgressDialog(this.activity, null, this.activity.getString(R.string.paying), false));
          }
          break;
        case 2:
          {
            this.activity.dismissProgress();
            String orderInfo = PaylistActivity.getPayResponse(this.activity).orderInfo;
            // Mode "00" goes straight to the plugin; any result other than 0 means the payment did
            // not start.
            if (PayStatusChecker.startPay(this.activity, null, null, orderInfo, "00") != 0)
            {
              AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
              builder.setIcon(R.drawable.icon).setTitle(R.string.Notice).setMessage(R.string.pay_plugin_missing).setPositiveButton(R.string.retry, new PayRetryListener(this)).setNegativeButton(R.string.give_up, new PayCancelListener(this));
              builder.create().show();
            }
            break;
          }
        default:
          break;
        }
      }
      catch (Exception e)
      {
        // An exception while starting either payment ends in a short toast.
        Toast.makeText(this.activity, R.string.pay_start_failed, Toast.LENGTH_SHORT).show();
      }
    }
    else
    {
      this.activity.dismissProgress();
      PayResponse response = PaylistActivity.getPayResponse(this.activity);
      DialogHelper.showError(this.activity, response != null ? response.status.message : this.activity.getString(R.string.loadFailure), null);
    }
    super.onPostExecute(success);
  }
}
