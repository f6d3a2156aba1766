package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3240662.PaylistActivity;
import cn.ralrotra.client3240662.R;

/**
 * Fetches the pay order in the background, then starts the chosen payment type on the UI thread.
 */
public final class PayTask2
  extends AsyncTask
{
  final PaylistActivity activity;
  private Context context;
  private ActionItem params;
  private int payType;

  public PayTask2(PaylistActivity paramPaylistActivity, ActionItem paramActionItem, Context paramContext, int paramInt)
  {
    this.activity = paramPaylistActivity;
    this.params = paramActionItem;
    this.context = paramContext;
    this.payType = paramInt;
  }

  /**
   * Stores the response on the activity so the later steps and the result handler can read the
   * order info and verify key.
   */
  private Boolean queryPayStatus()
  {
    try
    {
      PaylistActivity localPaylistActivity = this.activity;
      Context localContext = this.context;
      ActionItem localActionItem = this.params;
      int i = this.payType;
      // The ZID parameter is the zid followed directly by the action parameters, which begin with "&".
      String str = UrlBuilder.getBaseUrl(localContext, localActionItem.hostType) + "/pay/PayGet." + UrlBuilder.extension + "?ActionID=" + localActionItem.actionId + "&SourceID=" + localActionItem.sourceId + "&ZID=" + localActionItem.zid + localActionItem.actionParam + "&PayType=" + i + "&UIControl=" + localActionItem.uiControl + UrlBuilder.getCommonParams(localContext);
      // A negative cacheTime turns caching off for this request.
      PayResponse localPayResponse = new PayResponse(HttpClient.request(localContext, str, localActionItem.cacheTime, localActionItem.cacheTime >= 0, false));
      PaylistActivity.setPayResponse(localPaylistActivity, localPayResponse);
      return Boolean.valueOf(PaylistActivity.getPayResponse(this.activity).status.success);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      PaylistActivity.setPayResponse(this.activity, null);
    }
    // Any exception leaves the result false, so onPostExecute shows that loading failed.
    return Boolean.valueOf(false);
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return queryPayStatus();
  }

  @Override
  protected final void onPostExecute(Object o)
  {
    Boolean localBoolean = (Boolean)o;
    // On failure the progress dialog closes and the server's message shows.
    if (localBoolean)
    {
      try
      {
        switch (this.payType)
        {
        // Type 1: if the pay call starts, the loading dialog is swapped for a waiting dialog; the
        // result comes back to the pay handler.
        case 1:
          if (new PayProcessor().pay(PaylistActivity.getPayResponse(this.activity).orderInfo, PaylistActivity.getPayHandler(this.activity), 1, this.activity))
          {
            this.activity.dismissProgress();
            PaylistActivity.setProgressDialog(this.activity, DialogUtil.showProgressDialog(this.activity, null, this.activity.getString(R.string.paying), false));
          }
          break;
        // Type 2: the progress dialog is closed first, then a nonzero start result offers retry or
        // cancel.
        case 2:
          {
            this.activity.dismissProgress();
            String str2 = PaylistActivity.getPayResponse(this.activity).orderInfo;
            if (PayStatusChecker.startPay(this.activity, null, null, str2, "00") != 0)
            {
              AlertDialog.Builder localBuilder1 = new AlertDialog.Builder(this.activity);
              localBuilder1.setIcon(R.drawable.icon).setTitle(R.string.Notice).setMessage(R.string.pay_plugin_missing).setPositiveButton(R.string.retry, new PayRetryListener(this)).setNegativeButton(R.string.give_up, new PayCancelListener(this));
              localBuilder1.create().show();
            }
            break;
          }
        default:
          break;
        }
      }
      catch (Exception localException)
      {
        // Any exception while starting payment only shows a toast.
        Toast.makeText(this.activity, R.string.pay_start_failed, 0).show();
      }
    }
    else
    {
      this.activity.dismissProgress();
      PayResponse response = PaylistActivity.getPayResponse(this.activity);
      DialogHelper.showError(this.activity, response != null ? response.status.message : this.activity.getString(R.string.loadFailure), null);
    }
    super.onPostExecute(localBoolean);
  }
}
