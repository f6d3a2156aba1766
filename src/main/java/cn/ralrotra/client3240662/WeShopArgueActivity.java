/*
 * Shows the dispute form and hands submit and close to listeners that receive the activity. The
 * static accessors give those listeners the progress dialog, the activity holding the order
 * parameter and the message box.
 */
package cn.ralrotra.client3240662;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.ActionItem;
import unnamed.ArgueSubmitClickListener;
import unnamed.ArgueCloseClickListener;

/**
 * A dispute about an order: the message box, submit and close. The action's parameters name the
 * order ("TID=…").
 */
public class WeShopArgueActivity extends Activity
{
  public String tidParam;
  private ProgressDialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.argue);
    // The ActionItem extra is required; its actionParam is kept unchanged.
    this.tidParam = ((ActionItem)getIntent().getSerializableExtra("ActionItem")).actionParam;
    this.progressDialog = new ProgressDialog(this);
    findViewById(R.id.argue_submit).setOnClickListener(new ArgueSubmitClickListener(this));
    findViewById(R.id.argue_close).setOnClickListener(new ArgueCloseClickListener(this));
  }

  public static Dialog getProgressDialog(WeShopArgueActivity activity)
  {
    return activity.progressDialog;
  }

  /**
   * Returns the activity itself, which holds tidParam.
   */
  public static WeShopArgueActivity getArgueData(WeShopArgueActivity activity)
  {
    return activity;
  }

  public static EditText getMsgInput(WeShopArgueActivity activity)
  {
    // Looked up on each call rather than cached.
    return (EditText)activity.findViewById(R.id.argue_message);
  }
}
