/*
 * Handles payment result messages for PaylistActivity, acting only on what 1. It dismisses the
 * progress, checks the message's string with PayResultParser against the pay response's verify
 * key, and lets the status code choose between finishing, an error dialog, or a sign-invalid
 * alert.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3240662.PaylistActivity;
import cn.ralrotra.client3240662.R;

public final class PayResultHandler extends Handler
{
  private PaylistActivity activity;

  public PayResultHandler(PaylistActivity paramPaylistActivity)
  {
    this.activity = paramPaylistActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    try
    {
      String str1 = (String)paramMessage.obj;
      switch (paramMessage.what)
      {
      case 1:
        this.activity.dismissProgress();
        try
        {
          // the result carries "resultStatus={code}"; take the "{code}" part
          int i = str1.indexOf("resultStatus=");
          int j = "resultStatus=".length() + i;
          // Example: for "resultStatus={9000};...", j is 13 and the next "}" is at 18, so str2 is
          // "{9000}" with its braces.
          String str2 = str1.substring(j, 1 + str1.indexOf("}", j));
          // The signature is checked before the status, so a result of 1 shows the alert even for
          // a success code.
          if (new PayResultParser(str1).verify(PaylistActivity.getPayResponse(this.activity).verifyKey) == 1)
          {
            DialogUtil.showAlertDialog(this.activity, this.activity.getString(R.string.Notice), this.activity.getResources().getString(R.string.pay_sign_invalid), android.R.drawable.ic_dialog_alert);
            break;
          }
          if (str2.equals("{9000}"))
          {
            this.activity.setResult(this.activity.actionItem.uiControl);
            this.activity.finish();
            break;
          }
          Resources localResources = this.activity.getResources();
          // The braces are stripped and the code picks a string resource by name, e.g. "{4000}"
          // looks up alpay_error_4000; a code with no such resource makes getString throw, and the
          // catch shows the raw string.
          String str3 = str2.substring(1, -1 + str2.length());
          DialogUtil.showAlertDialog(this.activity, this.activity.getString(R.string.Notice), this.activity.getString(localResources.getIdentifier("alpay_error_" + str3, "string", this.activity.getPackageName())), R.drawable.pay_error);
          break;
        }
        catch (Exception localException2)
        {
          localException2.printStackTrace();
          DialogUtil.showAlertDialog(this.activity, this.activity.getString(R.string.Notice), str1, R.drawable.pay_error);
          break;
        }
      default:
        break;
      }
      super.handleMessage(paramMessage);
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
    }
  }
}
