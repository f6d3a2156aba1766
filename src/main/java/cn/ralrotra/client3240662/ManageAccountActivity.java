package cn.ralrotra.client3240662;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * The account's screens: change the name or password, log in again, my info.
 */
public class ManageAccountActivity extends BaseActivity
{
  public ListView listView;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Clears what BaseActivity built from the intent, so only this layout shows.
    mainLayout.removeAllViews();
    mainLayout.addView(new ManageAccountLayout(this, this));
  }
}
