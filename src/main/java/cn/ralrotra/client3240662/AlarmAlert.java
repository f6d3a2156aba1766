/*
 * Shows a dialog for one pushed notice whose fields arrive as intent extras, under the same six
 * keys that BootReceiver's notification puts. onCreate copies them into a ZhuiNoticeInfo. The
 * dialog's open button hands that object to AlarmOpenListener, and Cancel goes to
 * AlarmDismissListener. onResume and onPause start and stop an analytics session, choosing the
 * library from the analytics_mode string: "1" or "2", with any other value recording nothing.
 */
package cn.ralrotra.client3240662;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;
import unnamed.ApiClient;
import unnamed.ZhuiNoticeInfo;

public class AlarmAlert extends Activity {
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    MyApplication.instance.addActivity(this);
    // The activity expects to be started with all six keys; without an extras bundle the first
    // getInt call fails.
    Bundle localBundle = getIntent().getExtras();
    ZhuiNoticeInfo localZhuiNoticeInfo = new ZhuiNoticeInfo();
    localZhuiNoticeInfo.scid = localBundle.getInt("SCID");
    localZhuiNoticeInfo.softId = localBundle.getInt("SoftID");
    localZhuiNoticeInfo.newLastId = localBundle.getLong("NewLastID");
    localZhuiNoticeInfo.newContent = localBundle.getString("NewContent");
    localZhuiNoticeInfo.zhuiType = localBundle.getInt("ZhuiType");
    localZhuiNoticeInfo.zhuiId = localBundle.getInt("ZhuiID");
    ApiClient.log("ZhuiDebug", "Alam:PushType:" + 0 + ":PushID0");
    new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.notice_alert_title).setMessage(localZhuiNoticeInfo.newContent).setPositiveButton(R.string.notice_alert_open, new AlarmOpenListener(this, localZhuiNoticeInfo)).setNegativeButton(R.string.Cancel, new AlarmDismissListener(this)).show();
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    if (getString(R.string.analytics_mode).equals("1"))
      NdAnalytics.onStopSession(this);
    else if (getString(R.string.analytics_mode).equals("2"))
      ApiClient.stopSession(this);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    if (getString(R.string.analytics_mode).equals("1"))
      NdAnalytics.onStartSession(this);
    else if (getString(R.string.analytics_mode).equals("2"))
      ApiClient.startSession(this);
  }
}
