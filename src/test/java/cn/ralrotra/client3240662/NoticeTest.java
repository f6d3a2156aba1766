/*
 * Robolectric tests for background notices: a boot broadcast that starts the checker service, the
 * alarm that runs the check, the notification it posts, the alert that notification opens, and the
 * push socket service. setUp fakes a connected Wi-Fi network with background data on, turns
 * notices on for hours 0 to 23 without vibration and stores a login; the tests then change one of
 * these at a time. bootAndCheck and settle chain the steps: broadcast, read the started service,
 * create it, fire its next alarm, then poll the main looper until the notification count changes.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.ralrotra.push.TuisongService;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		server();
		app = RuntimeEnvironment.getApplication();
		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi network plus the background-data setting give the checker a usable
		// connection.
		shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf(network).setBackgroundDataSetting(true);
		settings(true, 0, 23, false);
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "stored").commit();
	}

	private void settings(boolean on, int start, int end, boolean vibrate) {
		// These go into the app's default preferences file, with the start and end hours stored as
		// strings.
		app.getSharedPreferences("cn.ralrotra.client3240662_preferences", 0).edit().putBoolean("bgnotification", on)
				.putString("starttime", "" + start).putString("endtime", "" + end).putBoolean("vibrate", vibrate).commit();
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/** Boot completed, then the checker's alarm; the notifications it gives. */
	private List<Notification> bootAndCheck() throws Exception {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Lets the boot broadcast be handled before the started service is read.
		waitUntil(() -> true);
		Intent service = shadowOf(app).getNextStartedService();
		// No started service means the receiver declined to start the checker, so the current
		// notifications are returned without any check.
		if (service == null)
			return notifications();
		assertEquals(CheckNewService.class.getName(), service.getComponent().getClassName());
		// Robolectric only records startService, so the service is created here; creating it
		// schedules the alarm fired next.
		Robolectric.buildService(CheckNewService.class).create();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// Sends the alarm's PendingIntent as if the alarm had gone off.
		shadowOf(alarms).getNextScheduledAlarm().operation.send();
		settle();
		return notifications();
	}

	/** Runs the main looper for a second and a half, or until a notification comes. */
	private void settle() throws Exception {
		int before = notifications().size();
		// 75 rounds of 20 ms make the second and a half; the loop stops early once the count
		// changes.
		for (int i = 0; i < 75 && notifications().size() == before; i++) {
			shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	@Test
	public void bootStartsTheCheckerWhoseNoticeComesOnce() throws Exception {
		List<Notification> shown = bootAndCheck();
		assertEquals(1, shown.size());
		assertEquals("The winter sale starts on Friday.", shadowOf(shown.get(0)).getContentText().toString());
		// defaults 1 is DEFAULT_SOUND alone because vibrate is off; with vibrate on, the notice
		// below has -1, DEFAULT_ALL.
		assertEquals(1, shown.get(0).defaults);
		// Running the check again directly must not post the same notice twice, so the count stays
		// 1.
		new unnamed.CheckNewThread(null, app).run();
		settle();
		assertEquals(1, notifications().size());
	}

	@Test
	public void noNoticeOutsideTheHoursOrWhenOffOrWithoutLogin() throws Exception {
		// Start and end both set two hours ahead put the current hour outside the window; modulo
		// 24 wraps 22 or 23 o'clock to 0 or 1.
		int later = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 2) % 24;
		settings(true, later, later, false);
		assertEquals(0, bootAndCheck().size());
		// With notices off, boot starts no service; with notices on but the login cleared, boot
		// starts none either.
		settings(false, 0, 23, false);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		waitUntil(() -> true);
		assertNull(shadowOf(app).getNextStartedService());
		settings(true, 0, 23, false);
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "").commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		waitUntil(() -> true);
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void notificationOpensTheAlertWhoseButtonsOpenMainOrClose() throws Exception {
		settings(true, 0, 23, true);
		Notification notice = bootAndCheck().get(0);
		assertEquals(-1, notice.defaults);
		// The notification's PendingIntent holds the intent that opens AlarmAlert.
		Intent open = shadowOf(notice.contentIntent).getSavedIntent();
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
		assertEquals("The winter sale starts on Friday.", message(dialog()).toString());
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		Intent home = shadowOf(alert).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// The positive button opens main with the notice id, 101 here, as NewLastID, and closes
		// the alert.
		assertEquals(101L, home.getLongExtra("NewLastID", 0));
		assertTrue(alert.isFinishing());
		// A second alert from the same intent checks that the negative button also closes it.
		AlarmAlert other = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(other.isFinishing());
	}

	@Test
	public void pushSocketNoticeEndsAsNotificationAndDestroyAsksForRestart() throws Exception {
		// The push server is started before the service is created so the service has something to
		// connect to.
		server.startPush(18766);
		org.robolectric.android.controller.ServiceController<TuisongService> push = Robolectric.buildService(TuisongService.class).create();
		// Retries pushing a probe until push returns a positive count, so the service is connected
		// before the real notices are sent.
		waitUntil(() -> server.push(new JSONObject().put("id", 0)) > 0);
		server.push(new JSONObject().put("id", 202).put("content", "Pushed: new tea arrived."));
		waitUntil(() -> notifications().stream().anyMatch(n -> shadowOf(n).getContentText().toString().startsWith("Pushed")));
		// A later notice leaves the earlier notification opening its own notice.
		Notification first = notifications().stream().filter(n -> shadowOf(n).getContentText().toString().startsWith("Pushed")).findFirst().get();
		server.push(new JSONObject().put("id", 203).put("content", "Pushed: cups are back."));
		waitUntil(() -> notifications().stream().anyMatch(n -> shadowOf(n).getContentText().toString().equals("Pushed: cups are back.")));
		assertEquals("Pushed: new tea arrived.", shadowOf(first.contentIntent).getSavedIntent().getStringExtra("NewContent"));
		// Destroying the service must broadcast cn.ralrotra.push.destroy; the loop searches every
		// broadcast sent so far.
		push.destroy();
		boolean destroyed = false;
		for (Intent sent : shadowOf(app).getBroadcastIntents())
			destroyed |= "cn.ralrotra.push.destroy".equals(sent.getAction());
		assertTrue(destroyed);
	}
}
