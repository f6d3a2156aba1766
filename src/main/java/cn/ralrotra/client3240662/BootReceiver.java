package cn.ralrotra.client3240662;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.UrlBuilder;
import unnamed.ZhuiNoticeInfo;

/**
 * Handles two kinds of broadcast: a push action built from a resource suffix, which posts a
 * notification, and boot or destroy, which restarts the background checker.
 */
public class BootReceiver extends BroadcastReceiver
{
  private NotificationManager notificationManager;

  @Override
  public void onReceive(Context context, Intent intent)
  {
    ApiClient.log("TuisongService", "in BootReceivce");
    ApiClient.log("TuisongService", "android.cn.zhui.push" + context.getString(R.string.push_suffix));
    ApiClient.log("TuisongService", "intent.getAction() = " + intent.getAction());
    // The expected action is the fixed prefix plus the resource string, so the sender must use the
    // same suffix.
    if (intent.getAction().equals("android.cn.zhui.push" + context.getString(R.string.push_suffix))) {
      if (this.notificationManager == null) {
        this.notificationManager = ((NotificationManager)context.getSystemService("notification"));
      }
      SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3240662_preferences", Context.MODE_PRIVATE);
      // Preference values are stored as strings; a non-numeric value throws NumberFormatException.
      // The defaults give a 7 to 20 window.
      int startTime = Integer.parseInt(prefs.getString("starttime", "7"));
      int endTime = Integer.parseInt(prefs.getString("endtime", "20"));
      boolean vibrate = prefs.getBoolean("vibrate", false);
      SimpleDateFormat sdf = new SimpleDateFormat("HH");
      // Both bounds are inclusive hours, so with the defaults a push at 20:59 is still shown.
      int hour = Integer.parseInt(sdf.format(new Date()));
      if ((hour >= startTime) && (hour <= endTime) && (prefs.getBoolean("bgnotification", context.getString(R.string.bgnotification_default).equals("1")))) {
        Bundle extras = intent.getExtras();

        if (extras != null) {
          ZhuiNoticeInfo notice = new ZhuiNoticeInfo();

          notice.scid = extras.getInt("SCID");
          notice.softId = extras.getInt("SoftID");
          notice.newLastId = extras.getLong("NewLastID");
          notice.newContent = extras.getString("NewContent");
          notice.zhuiType = extras.getInt("ZhuiType");
          notice.zhuiId = extras.getInt("ZhuiID");

          Notification notification = new Notification(R.drawable.icon, context.getString(R.string.notice_ticker), System.currentTimeMillis());

          // DEFAULT_ALL turns on every default (sound, vibration, lights); DEFAULT_SOUND keeps only sound.
          if (vibrate)
            notification.defaults = Notification.DEFAULT_ALL;
          else {
            notification.defaults = Notification.DEFAULT_SOUND;
          }
          // FLAG_AUTO_CANCEL makes the notification cancel itself when tapped.
          notification.flags |= Notification.FLAG_AUTO_CANCEL;

          Intent alertIntent = new Intent(context, AlarmAlert.class);
          Bundle alertExtras = new Bundle();

          alertExtras.putInt("SCID", notice.scid);
          alertExtras.putInt("SoftID", notice.softId);
          alertExtras.putLong("NewLastID", notice.newLastId);
          alertExtras.putString("NewContent", notice.newContent);
          alertExtras.putInt("ZhuiType", notice.zhuiType);
          alertExtras.putInt("ZhuiID", notice.zhuiId);

          alertIntent.putExtras(alertExtras);

          alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

          // The request code is the notification's id, so each notification keeps its own extras.
          PendingIntent contentIntent = PendingIntent.getActivity(context, (int)notice.newLastId, alertIntent, PendingIntent.FLAG_UPDATE_CURRENT);

          notification.setLatestEventInfo(context, context.getString(R.string.app_name), notice.newContent, contentIntent);

          // The id is the low 32 bits of newLastId, so notices with the same id replace each
          // other.
          this.notificationManager.notify((int)notice.newLastId, notification);
        }
      }
    } else if ((intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) || 
      (intent.getAction().equals("cn.ralrotra.push.destroy"))) {
      ApiClient.log("CheckNewService", "program start");

      SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3240662_preferences", Context.MODE_PRIVATE);
      SharedPreferences settings = context.getSharedPreferences("login", Context.MODE_PRIVATE);
      if (prefs.getBoolean("bgnotification", context.getString(R.string.bgnotification_default).equals("1"))) {
        String loginstr = settings.getString("loginstr", "");
        // An empty stored login string means no user is signed in; the app then exits and no
        // checker is started.
        if (!"".equals(loginstr)) {
          ApiClient.log("CheckNewService", "user has login");
          UrlBuilder.token = loginstr;
          // The resource string chooses polling over HTTP or a socket push service; each is
          // started only if it is not already running.
          if ((context.getString(R.string.type).equals("http")) && 
            (!main.isServiceRunning(context, "cn.ralrotra.client3240662.CheckNewService"))) {
            Intent startCheckNewServiceIntent = new Intent(context, CheckNewService.class);
            context.startService(startCheckNewServiceIntent);
          }

          if ((context.getString(R.string.type).equals("socket")) && 
            (!main.isServiceRunning(context, "cn.ralrotra.push.TuisongService"))) {
            Intent startCheckNewServiceIntent = new Intent(context, cn.ralrotra.push.TuisongService.class);
            context.startService(startCheckNewServiceIntent);
          }
        } else {
          ApiClient.log("CheckNewService", "user has no login");
          MyApplication.instance.exit();
        }
      } else {
        ApiClient.log("CheckNewService", "bgnotification is false");
        MyApplication.instance.exit();
      }
    }
  }
}
