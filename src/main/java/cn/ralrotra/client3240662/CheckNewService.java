/*
 * Keeps a repeating wake-up alarm that broadcasts to CheckAlarmReceiver while the service lives.
 * onCreate schedules it only when background notices are enabled, using the "interval" preference
 * in milliseconds, and onDestroy cancels it. Binding returns a CheckNewBinder built around this
 * service.
 */
package cn.ralrotra.client3240662;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiClient;
import unnamed.CheckNewBinder;

public class CheckNewService extends Service
{
  /**
   * Six hours in milliseconds (21,600,000), used as the default for the interval preference.
   * Because it is static, a value parsed in one onCreate becomes the default for the next.
   */
  private static long intervalMillis = 21600000L;
  private AlarmManager alarmManager = null;
  private PendingIntent alarmIntent = null;

  private final IBinder binder = new CheckNewBinder(this);

  @Override
  public IBinder onBind(Intent intent)
  {
    ApiClient.log("CheckNewService", "service onBind");

    return this.binder;
  }

  @Override
  public void onCreate() {
    ApiClient.log("CheckNewService", "service create");

    SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client3240662_preferences", MODE_PRIVATE);

    if (prefs.getBoolean("bgnotification", getString(R.string.bgnotification_default).equals("1"))) {
      ApiClient.log("CheckNewService", "startING");

      // A non-numeric interval string makes parseLong throw out of onCreate.
      intervalMillis = Long.parseLong(prefs.getString("interval", String.valueOf(intervalMillis)));
      ApiClient.log("CheckNewService", "interval:" + intervalMillis);

      Intent intent = new Intent(this, CheckAlarmReceiver.class);
      // CheckAlarmReceiver returns early unless this extra equals the package name, so the two
      // values must match.
      intent.putExtra("AppID", "cn.ralrotra.client3240662");
      this.alarmManager = ((AlarmManager)getSystemService("alarm"));
     
      // FLAG_UPDATE_CURRENT updates the extras of an existing pending intent, so one alarm is kept
      // rather than one per create.
      this.alarmIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      
      // Elapsed time since boot, waking the device when the alarm is due; the first alarm fires right
      // away.
      this.alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), intervalMillis, this.alarmIntent);
    } else {
      ApiClient.log("CheckNewService", "service:bgnotification false");
    }
  }

  @Override
  public void onDestroy() {
    ApiClient.log("CheckNewService", "onDestroy");
    // Both stay null when onCreate skipped scheduling, and then there is nothing to cancel.
    if ((this.alarmManager != null) && (this.alarmIntent != null)) {
      this.alarmManager.cancel(this.alarmIntent);
    }
    super.onDestroy();
  }

}
