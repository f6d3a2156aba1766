package cn.ralrotra.client3240662;

import android.os.Bundle;

import unnamed.AccountHolder;

/**
 * The stored account: its name, and logging out of it, or logging in or registering without one.
 */
public class UserInfoActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setTopTitle(getString(R.string.content_my_info), null);
    mainLayout.removeAllViews();
    // The account view replaces everything the base layout held.
    mainLayout.addView(new AccountHolder(this).view);
  }
}
