/*
 * Lets the user pay an order by one of the pay types passed in the intent. A pay button shows a
 * progress dialog and fetches the order's pay parameters on a worker thread. It then posts to the
 * handler to report an error or start the chosen provider. The check button asks for confirmation
 * before handing the request code to PayCheckClickListener. The static accessors expose the order
 * ids, handler, last response and request code to the listeners and the result handler.
 */
package cn.ralrotra.client3240662;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DialogHelper;
import unnamed.DialogUtil;
import unnamed.PayCheckClickListener;
import unnamed.PayLeaveClickListener;
import unnamed.PayProcessor;
import unnamed.PayResponse;
import unnamed.PayResultHandler2;
import unnamed.PayStatusChecker;

/**
 * Paying an order: a button for each of its pay types, which fetches the order's pay parameters
 * and starts that provider; "paid?", which asks the server; and leave, which asks first.
 */
public class WeShopPayActivity extends Activity
{
  private long tid;
  private long toUid;
  private int requestCode;
  private PayResponse payParams;
  private Handler handler = new PayResultHandler2(this);
  private ProgressDialog progress;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Missing extras read as 0; the tid goes into every pay request as TID= followed by its value.
    this.tid = getIntent().getLongExtra("TID", 0L);
    this.toUid = getIntent().getLongExtra("toUID", 0L);
    // Read from the ResultCode extra and handed only to the check listener.
    this.requestCode = getIntent().getIntExtra("ResultCode", 0);
    LinearLayout column = new LinearLayout(this);
    column.setOrientation(LinearLayout.VERTICAL);
    // PayTypeList is required. Each entry's title labels a button, and its type selects the
    // provider in pay.
    ArrayList types = (ArrayList)getIntent().getSerializableExtra("PayTypeList");
    for (int i = 0; i < types.size(); i++) {
      final ActionItem type = (ActionItem)types.get(i);
      button(column, type.title).setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          pay(type.type);
        }
      });
    }
    // Buttons appear in the order they are added: pay types, then the check, then leave.
    button(column, getString(R.string.pay_check)).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // The check runs only after the user confirms; Cancel just closes the dialog.
        new AlertDialog.Builder(WeShopPayActivity.this).setTitle(R.string.Notice).setMessage(R.string.pay_check_ask)
          .setPositiveButton(R.string.OK, new PayCheckClickListener(WeShopPayActivity.this, requestCode)).setNegativeButton(R.string.Cancel, null).show();
      }
    });
    button(column, getString(R.string.pay_leave)).setOnClickListener(new PayLeaveClickListener(this));
    setContentView(column);
  }

  private Button button(LinearLayout column, String text)
  {
    Button button = new Button(this);
    button.setText(text);
    column.addView(button);
    return button;
  }

  /** On a worker thread: the order's pay parameters, then that provider started on the UI thread. */
  private void pay(final int type)
  {
    // Shown before the thread starts. dismissProgress is called only on the two failure paths
    // below, so a provider that starts leaves it showing here.
    this.progress = DialogUtil.showProgressDialog(this, null, getString(R.string.paying), false);
    new Thread(new Runnable() {
      public void run() {
        try {
          final PayResponse response = ApiClient.getPayParams(WeShopPayActivity.this, "TID=" + tid, type);
          // Handling the response through handler.post moves the dialogs and the provider start
          // off the worker thread onto the handler's thread.
          handler.post(new Runnable() {
            public void run() {
              // Stored before the success check, so getPayParams returns the last response even
              // when it failed.
              payParams = response;
              if (!response.status.success) {
                dismissProgress();
                DialogHelper.showError(WeShopPayActivity.this, response.status.message, response.status);
              } else if (type == 1) {
                new PayProcessor().pay(response.orderInfo, handler, 1, WeShopPayActivity.this);
              } else if (PayStatusChecker.startPay(WeShopPayActivity.this, null, null, response.orderInfo, "00") != 0) {
                dismissProgress();
                DialogUtil.showAlertDialog(WeShopPayActivity.this, getString(R.string.Notice), getString(R.string.pay_plugin_missing), R.drawable.icon);
              }
            }
          });
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }).start();
  }

  public void dismissProgress()
  {
    if (this.progress != null)
      this.progress.dismiss();
  }

  public static long getTid(WeShopPayActivity activity)
  {
    return activity.tid;
  }

  /**
   * The tid as decimal text, for example 1024 gives "1024".
   */
  public static String getTids(WeShopPayActivity activity)
  {
    return String.valueOf(activity.tid);
  }

  public static long getToUid(WeShopPayActivity activity)
  {
    return activity.toUid;
  }

  public static Handler getHandler(WeShopPayActivity activity)
  {
    return activity.handler;
  }

  public static PayResponse getPayParams(WeShopPayActivity activity)
  {
    return activity.payParams;
  }

  public static int getRequestCode(WeShopPayActivity activity)
  {
    return activity.requestCode;
  }
}
