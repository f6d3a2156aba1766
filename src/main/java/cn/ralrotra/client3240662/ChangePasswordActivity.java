/*
 * Shows a ChangePasswordLayout in place of the base layout's content; the layout gets this
 * activity and can reach its Handler, created with the activity on the main thread, through
 * getHandler.
 */
package cn.ralrotra.client3240662;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

public class ChangePasswordActivity extends BaseActivity
{
  private Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    mainLayout.removeAllViews();
    mainLayout.addView(new ChangePasswordLayout(this, this));
  }

  public static Handler getHandler(ChangePasswordActivity changePasswordActivity)
  {
    return changePasswordActivity.handler;
  }
}
