/*
 * Offers one button per pay type of the action item passed in the intent. A tap shows a new
 * loading dialog and runs a PaylistPayTask for the item and that button's type. The task and the
 * pay handler reach the response and the dialog through the static accessors and dismissProgress.
 */
package cn.ralrotra.client3240662;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.PayResponse;
import unnamed.PayResultHandler;
import unnamed.PaylistPayTask;

/**
 * The pay types of an action item, a button each; a type fetches the item's pay parameters and
 * starts that provider. Paid, it closes with the item's uiControl as the result.
 */
public class PaylistActivity extends Activity
{
  public ActionItem actionItem;
  private PayResponse payResponse;
  private Handler payHandler = new PayResultHandler(this);
  private ProgressDialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The ActionItem extra is required; without it the next line throws a NullPointerException.
    this.actionItem = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    setTitle(this.actionItem.title);
    LinearLayout column = new LinearLayout(this);
    column.setOrientation(LinearLayout.VERTICAL);
    for (int i = 0; i < this.actionItem.payTypeList.size(); i++) {
      // Copied into a final local so each button's listener keeps its own pay type.
      final ActionItem type = (ActionItem)this.actionItem.payTypeList.get(i);
      Button button = new Button(this);
      button.setText(type.title);
      button.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          // A new dialog is created on every tap and replaces the field, so dismissProgress closes
          // only the latest one.
          progressDialog = LoadingDialog.create(PaylistActivity.this);
          progressDialog.show();
          new PaylistPayTask(PaylistActivity.this, actionItem, PaylistActivity.this, type.type).execute();
        }
      });
      column.addView(button);
    }
    setContentView(column);
  }

  public void dismissProgress()
  {
    // Null until the first tap, so the check keeps an early call from throwing.
    if (this.progressDialog != null)
      this.progressDialog.dismiss();
  }

  public static PayResponse getPayResponse(PaylistActivity activity)
  {
    return activity.payResponse;
  }

  public static void setPayResponse(PaylistActivity activity, PayResponse response)
  {
    activity.payResponse = response;
  }

  public static Handler getPayHandler(PaylistActivity activity)
  {
    return activity.payHandler;
  }

  public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog)
  {
    activity.progressDialog = dialog;
  }
}
