/*
 * Handles a payment result message. For what 1 it dismisses the progress dialog, reads
 * resultStatus from the message string and checks the signature. It then either finishes and
 * launches BaseActivity or shows an error alert.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.WeShopPayActivity;
import cn.ralrotra.client3240662.R;

public final class PayResultHandler2
  extends Handler
{
  private WeShopPayActivity activity;

  public PayResultHandler2(WeShopPayActivity paramWeShopPayActivity)
  {
    this.activity = paramWeShopPayActivity;
  }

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
          // For a message containing resultStatus={N}, i points at the key, j points just past it,
          // and str2 becomes {N} with both braces. If no closing brace follows, substring throws
          // and the inner catch shows the raw message.
          int i = str1.indexOf("resultStatus=");
          int j = "resultStatus=".length() + i;
          String str2 = str1.substring(j, str1.indexOf("}", j) + 1);
          // The signature check runs before the status is read, so when verify returns 1 the
          // invalid-signature alert shows whatever the status is.
          if (new PayResultParser(str1).verify(WeShopPayActivity.getPayParams(this.activity).verifyKey) == 1)
          {
            DialogUtil.showAlertDialog(this.activity, this.activity.getString(R.string.Notice), this.activity.getResources().getString(R.string.pay_sign_invalid), android.R.drawable.ic_dialog_alert);
            break;
          }
          if (str2.equals("{9000}"))
          {
            // The result code is 60235 only when the activity was started with that request code;
            // otherwise it is 1.
            if (WeShopPayActivity.getRequestCode(this.activity) != 60235)
              this.activity.setResult(1);
            else
              this.activity.setResult(60235);
            this.activity.finish();
            Intent localIntent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
            ActionItem localActionItem = new ActionItem();
            localActionItem.type = 200003;
            localIntent.putExtra("buyok", true);
            localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
            localIntent.putExtra("ActionItem", localActionItem);
            this.activity.startActivityForResult(localIntent, 60234);
            break;
          }
          // Other statuses look up a string named alpay_error_ plus the digits, so {N} gives
          // alpay_error_N. A missing name makes getString throw, and the raw message is shown
          // instead.
          DialogUtil.showAlertDialog(this.activity, this.activity.getString(R.string.Notice), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + str2.substring(1, str2.length() - 1), "string", this.activity.getPackageName())), R.drawable.pay_error);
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
