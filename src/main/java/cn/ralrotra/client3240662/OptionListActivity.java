/*
 * Builds the options screen. onCreate reads two intent flags, creates the loading dialog, sets the
 * title and fills the main layout with an OptionListLayout. setupList fills the public listView
 * with one row per option, leaving out the account row when the HideAccount flag was passed.
 */
package cn.ralrotra.client3240662;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The options list: settings, the account (unless hidden), the update check, home, about, exit
 * and logout.
 */
public class OptionListActivity extends BaseActivity
{
  public Handler handler = new Handler();
  public ListView listView;
  /**
   * From the isFromUserInfo extra, false when absent; it is only stored here and is public for
   * other classes to read.
   */
  public boolean fromUserInfo;
  public boolean numberedIcons;
  private LoadingDialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
    // Without the account row the icons after it move up, so they skip its number.
    this.numberedIcons = getIntent().getBooleanExtra("HideAccount", false);
    this.progressDialog = LoadingDialog.create(this);
    setTopTitle(getString(R.string.options), null);
    mainLayout.removeAllViews();
    mainLayout.addView(new OptionListLayout(this, this));
  }

  /**
   * Rows are added in display order. listView must already be assigned, because it is read without
   * a null check. With HideAccount set there are six rows instead of seven.
   */
  public static void setupList(OptionListActivity activity)
  {
    ArrayList rows = new ArrayList();
    rows.add(new OptionItem(activity, activity.getString(R.string.option_settings), 2));
    if (!activity.numberedIcons)
      rows.add(new OptionItem(activity, activity.getString(R.string.manageaccount), 5));
    rows.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
    rows.add(new OptionItem(activity, activity.getString(R.string.menu_home), 1));
    rows.add(new OptionItem(activity, activity.getString(R.string.option_about), 4));
    rows.add(new OptionItem(activity, activity.getString(R.string.exit), 6));
    rows.add(new OptionItem(activity, activity.getString(R.string.option_logout), 7));
    activity.listView.setAdapter(new OptionListAdapter(activity, activity, rows));
  }

  public static LoadingDialog getProgressDialog(OptionListActivity activity)
  {
    return activity.progressDialog;
  }
}
