/*
 * Replaces whatever the base screen built with the login layout, and exposes through getHandler a
 * handler made on the main thread.
 */
package cn.ralrotra.client3240662;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/**
 * Log in with a user name and password.
 */
public class LoginActivity extends BaseActivity
{
  private Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    mainLayout.removeAllViews();
    mainLayout.addView(new LoginLayout(this, this));
  }

  public static Handler getHandler(LoginActivity activity)
  {
    return activity.handler;
  }
}
