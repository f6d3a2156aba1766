/*
 * Handles two kinds of broadcast. A push action, made of a fixed prefix plus the push_suffix
 * string, becomes a status-bar notification during the user's allowed hours, and tapping it opens
 * AlarmAlert with the notice's fields. Boot completion or the push-destroy action restarts
 * background checking. If background notices are on and a login string is saved, that string
 * becomes UrlBuilder.token and CheckNewService or TuisongService is started according to the type
 * string; otherwise the application exits. Both branches read the same preference file, where
 * "bgnotification" defaults from the bgnotification_default resource.
 */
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

public class BootReceiver extends BroadcastReceiver
{
  /**
   * Created the first time this receiver instance handles a push, then reused.
   */
  private NotificationManager notificationManager;

  @Override
  public void onReceive(Context context, Intent intent)
  {
    ApiClient.log("TuisongService", "in BootReceivce");
    ApiClient.log("TuisongService", "android.cn.zhui.push" + context.getString(R.string.push_suffix));
    ApiClient.log("TuisongService", "intent.getAction() = " + intent.getAction());
    if (intent.getAction().equals("android.cn.zhui.push" + context.getString(R.string.push_suffix))) {
      if (this.notificationManager == null) {
        this.notificationManager = ((NotificationManager)context.getSystemService("notification"));
      }
      SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3240662_preferences", 0);
      // Hours are stored as strings; a value that is not an integer makes parseInt throw out of
      // onReceive.
      int startTime = Integer.parseInt(prefs.getString("starttime", "7"));
      int endTime = Integer.parseInt(prefs.getString("endtime", "20"));
      boolean vibrategoFlag = prefs.getBoolean("vibrate", false);
      SimpleDateFormat sdf = new SimpleDateFormat("HH");
      String nowtime = sdf.format(new Date());
      // Whole hours 0 to 23 in the device's time zone, checked inclusively at both ends: with the
      // defaults 7 and 20, a push at 20:59 still notifies, while one at 21:00 or 6:59 is dropped.
      // If starttime is greater than endtime, no hour passes.
      int nt = Integer.parseInt(nowtime);
      if ((nt >= startTime) && (nt <= endTime) && (prefs.getBoolean("bgnotification", context.getString(R.string.bgnotification_default).equals("1")))) {
        Bundle b = intent.getExtras();

        // A push without extras is ignored silently.
        if (b != null) {
          ZhuiNoticeInfo zi = new ZhuiNoticeInfo();

          zi.scid = b.getInt("SCID");
          zi.softId = b.getInt("SoftID");
          zi.newLastId = b.getLong("NewLastID");
          zi.newContent = b.getString("NewContent");
          zi.zhuiType = b.getInt("ZhuiType");
          zi.zhuiId = b.getInt("ZhuiID");

          Notification n = new Notification(R.drawable.icon, context.getString(R.string.notice_ticker), System.currentTimeMillis());

          if (vibrategoFlag)
            n.defaults = -1;
          else {
            n.defaults = 1;
          }
          n.flags |= 16;

          Intent i = new Intent(context, AlarmAlert.class);
          // Puts the fields under the exact keys that AlarmAlert.onCreate reads back.
          Bundle bBackground = new Bundle();

          bBackground.putInt("SCID", zi.scid);
          bBackground.putInt("SoftID", zi.softId);
          bBackground.putLong("NewLastID", zi.newLastId);
          bBackground.putString("NewContent", zi.newContent);
          bBackground.putInt("ZhuiType", zi.zhuiType);
          bBackground.putInt("ZhuiID", zi.zhuiId);

          i.putExtras(bBackground);

          i.setFlags(335544320);

          // The request code is the notification's id, so each notification keeps its own extras.
          PendingIntent contentIntent = PendingIntent.getActivity(context, (int)zi.newLastId, i, 134217728);

          n.setLatestEventInfo(context, context.getString(R.string.app_name), zi.newContent, contentIntent);

          // The notification id is newLastId cast to int, so a later push with the same id
          // replaces the shown notification instead of adding a second one.
          this.notificationManager.notify((int)zi.newLastId, n);
        }
      }
    } else if ((intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) || 
      (intent.getAction().equals("cn.ralrotra.push.destroy"))) {
      ApiClient.log("CheckNewService", "program start");

      SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3240662_preferences", 0);
      SharedPreferences settings = context.getSharedPreferences("login", 0);
      // With background notices off, or with no saved login string, the whole application exits
      // through MyApplication instead of merely skipping the services.
      if (prefs.getBoolean("bgnotification", context.getString(R.string.bgnotification_default).equals("1"))) {
        String loginstr = settings.getString("loginstr", "");
        if (!"".equals(loginstr)) {
          ApiClient.log("CheckNewService", "user has login");
          UrlBuilder.token = loginstr;
          // "http" starts CheckNewService and "socket" starts TuisongService. Each is started only
          // when main.isServiceRunning reports it absent, so a repeated broadcast does not start
          // it twice. Any other type value starts neither.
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
