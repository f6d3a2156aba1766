/*
 * Runs on each alarm that CheckNewService schedules and decides whether to start a CheckNewThread
 * to look for new notices. It returns early unless background notices are on, the broadcast
 * carries this application's AppID, a usable network is up and the current hour lies inside the
 * user's start and end hours. The thread receives this receiver and its context, and the public
 * notificationManager field is set before the thread starts.
 */
package cn.ralrotra.client3240662;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.CheckNewThread;

public class CheckAlarmReceiver extends BroadcastReceiver
{
  public NotificationManager notificationManager;
  private Context context;
  /**
   * Static, so every instance shares it; nothing in this class changes it.
   */
  public static int alarmCount = 0;

  @Override
  public void onReceive(Context context, Intent intent) {
    // Kept in a field because the network check below reads this.context.
    this.context = context;
    ApiClient.log("CheckNewService", "CheckAlarmReceiver:onReceive");
    this.notificationManager = ((NotificationManager)context.getSystemService("notification"));

    SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3240662_preferences", 0);
    if (prefs.getBoolean("bgnotification", context.getString(R.string.bgnotification_default).equals("1")))
    {
      try {
        // A missing extras bundle throws inside the try and returns just as a missing AppID does,
        // so an alarm without this application's id does nothing.
        Bundle bundle = intent.getExtras();
        String strAppId = bundle.getString("AppID");
        if (strAppId == null) {
          ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
          return;
        }
        if ((strAppId != null) && (!strAppId.equals("cn.ralrotra.client3240662"))) {
          ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:" + strAppId);
          return;
        }
      } catch (Exception e) {
        return;
      }

      int startTime = Integer.parseInt(prefs.getString("starttime", "7"));
      int endTime = Integer.parseInt(prefs.getString("endtime", "20"));
      ApiClient.log("CheckNewService", "starttime:" + startTime + ",endtime" + endTime);

      SimpleDateFormat sdf = new SimpleDateFormat("HH");
      String nowtime = sdf.format(new Date());
      int nt = Integer.parseInt(nowtime);

      // The network counts only if background data is allowed and the active network is connected.
      // Type 1 needs nothing more, type 0 also needs a positive subtype and no roaming, and any
      // other type counts as offline.
      boolean bHasNetwork = false;
      ConnectivityManager connManager = (ConnectivityManager)this.context.getSystemService("connectivity");

      TelephonyManager phoneManager = (TelephonyManager)this.context.getSystemService("phone");
      NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

      if ((networkInfo != null) && (connManager.getBackgroundDataSetting()))
      {
        int networkType = networkInfo.getType();
        int netSubType = networkInfo.getSubtype();

        if (networkType == 1) {
          bHasNetwork = networkInfo.isConnected();
        } else if ((networkType == 0) && (netSubType > 0) && (!phoneManager.isNetworkRoaming()))
        {
          bHasNetwork = networkInfo.isConnected();
        }
      }

      if (!bHasNetwork) {
        ApiClient.log("CheckNewService", "Network not connect");
      }
      else if ((nt >= startTime) && (nt <= endTime)) {
        // Reached only with a network and the hour inside the inclusive window: with the defaults
        // 7 and 20, hour 20 passes and hour 21 logs "Time error".
        CheckNewThread checkThread = new CheckNewThread(this, context);
        checkThread.start();
      } else {
        ApiClient.log("CheckNewService", "Time error");
      }
    }
  }
}
