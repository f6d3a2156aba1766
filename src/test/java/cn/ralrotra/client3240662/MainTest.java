/*
 * Robolectric tests of the home activity main against the server that setUp prepares. They cover
 * its grid and group list, the splash with its cached header icon, automatic registration and
 * reuse of the login, load and registration errors with retry, a notice shown once, and a location
 * fix that holds loading back. start builds the activity and waits for main.isContentLoaded, and
 * login stores a token in the login preferences before the activity starts. Tests compare server
 * request counts before and after to show whether a call was made, and restart a stopped server in
 * finally.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.HashUtils;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private Context app;

	@Before
	public void setUp() throws Exception {
		server();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Runs main through setup, then blocks until its content has loaded.
	 */
	private main start() throws Exception {
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		waitUntil(() -> main.isContentLoaded(activity));
		return activity;
	}

	/**
	 * Stores a login token under loginstr; commit writes it at once, before the activity reads it.
	 */
	private void login(String token) {
		app.getSharedPreferences("login", 0).edit().putString("loginstr", token).commit();
	}

	private GridView grid(main activity) {
		return (GridView) activity.findViewById(R.id.main_grid);
	}

	/**
	 * Builds cell i directly through the adapter and reads its title text.
	 */
	private String cellTitle(main activity, int i) {
		View cell = grid(activity).getAdapter().getView(i, null, grid(activity));
		return ((TextView) cell.findViewById(R.id.item_title)).getText().toString();
	}

	@Test
	public void homeShowsServerItemsWithIconsThenOptionsAndGroups() throws Exception {
		login("stored");
		main activity = start();
		GridView grid = grid(activity);
		// 30 cells, with News at 0, My account at 19 and More last at 29.
		assertEquals(30, grid.getAdapter().getCount());
		assertEquals("News", cellTitle(activity, 0));
		assertEquals("My account", cellTitle(activity, 19));
		assertEquals("More", cellTitle(activity, 29));
		// The icon url's 32x32 is swapped for the screen's density: 64x64 at mdpi.
		final ImageView icon = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_icon);
		waitUntil(() -> icon.getDrawable() != null);
		assertTrue(count("/img/news_64x64.png") > 0);
		ListView groups = (ListView) activity.findViewById(R.id.main_groups);
		assertEquals(View.VISIBLE, groups.getVisibility());
		assertEquals("Services", groups.getAdapter().getItem(0).toString());
		assertEquals(2, groups.getAdapter().getCount());
	}

	@Test
	public void splashShowsCachedHeaderIconAndFadesOut() throws Exception {
		login("stored");
		final main first = start();
		final ImageView icon = (ImageView) first.findViewById(R.id.main_icon);
		String url = "http://127.0.0.1:" + port() + "/img/header_240x96.png";
		// Icons are cached in app files as ZHUI_ICONCACHE_ plus the MD5 of the full url plus .png,
		// so the expected path is derived the same way here.
		final java.io.File cache = first.getFileStreamPath("ZHUI_ICONCACHE_" + HashUtils.md5(url) + ".png");
		waitUntil(() -> cache.exists());
		assertEquals(View.VISIBLE, main.getLoadingView(first).getVisibility());
		// Each poll advances the main looper by 2 seconds, so the splash's timed fade can finish.
		waitUntil(() -> { ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); return main.getLoadingView(first).getVisibility() == View.GONE; });

		// The second start must take the header from the cache: once its latch reaches zero, the
		// download count is unchanged.
		int downloads = count("/img/header_240x96.png");
		main second = start();
		waitUntil(() -> main.getLatch().getCount() == 0);
		assertEquals(downloads, count("/img/header_240x96.png"));
		// A touch on the splash hides it at once.
		main.getLoadingView(second).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.GONE, main.getLoadingView(second).getVisibility());
	}

	@Test
	public void firstStartRegistersAndNextStartReusesTheLogin() throws Exception {
		int before = count("/passport/UserRegAuto");
		start();
		// No token is stored, so start must register once and save a token; the saved username
		// starts with Android and is shown on screen.
		waitUntil(() -> !app.getSharedPreferences("login", 0).getString("loginstr", "").equals(""));
		assertEquals(before + 1, count("/passport/UserRegAuto"));
		String user = app.getSharedPreferences("login", 0).getString("username", "");
		assertTrue(user.startsWith("Android"));
		assertNotNull(shown(user));
		// The next start uses the stored login, which the server knows.
		int checks = count("/weshop/login/WsUserLoginCheck");
		start();
		// Waits for the check request and for MyApplication.userName to be set; registration must
		// not run again.
		waitUntil(() -> count("/weshop/login/WsUserLoginCheck") > checks && MyApplication.userName != null);
		assertEquals(user, MyApplication.userName);
		assertEquals(before + 1, count("/passport/UserRegAuto"));
	}

	@Test
	public void loadErrorOffersRetryThatShowsHomeOnceServerIsBack() throws Exception {
		login("stored");
		server.stop();
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		try {
			waitUntil(() -> shown("Connection refused") != null);
		} finally {
			server.start(port());
		}
		AlertDialog error = shown("Connection refused");
		// The error dialog's negative button shows the exit string, and its positive button
		// retries.
		assertEquals(app.getString(R.string.exit), error.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> main.isContentLoaded(activity));
		assertEquals(30, grid(activity).getAdapter().getCount());
	}

	@Test
	public void aFailedRegistrationOffersRetryWhichEndsTheSplash() throws Exception {
		// registered is static and is reset here, so this start goes through registration against
		// the stopped server.
		main.registered = false;
		server.stop();
		try {
			Robolectric.buildActivity(main.class).setup();
			waitUntil(() -> shown("Loading failed. Check the network") != null);
		} finally {
			server.start(port());
		}
		press(shown("Loading failed. Check the network"), DialogInterface.BUTTON_POSITIVE);
		// Retry must both release the latch that ends the splash and set registered.
		waitUntil(() -> main.getLatch().getCount() == 0 && main.registered);
	}

	@Test
	public void noticeShowsUntilAccepted() throws Exception {
		login("stored");
		start();
		// The first start shows the server's notice; after it is accepted, a second start must
		// leave dialog() returning that same notice.
		AlertDialog notice = dialog();
		assertEquals("Shop opening hours change from 1 December.", message(notice).toString());
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		start();
		assertSame(notice, dialog());
	}

	@Test
	public void locationFixStartsTheLoadAndGoesWithRequests() throws Exception {
		login("stored");
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// With the network provider enabled, loading waits for a fix: 200 ms after setup the
		// content is still not loaded.
		shadowOf(manager).setProviderEnabled("network", true);
		main activity = Robolectric.buildActivity(main.class).setup().get();
		Thread.sleep(200);
		assertFalse(main.isContentLoaded(activity));
		// A fix at 31.25, 121.5 with both clocks set to now lets the load go ahead, and its
		// coordinates go out as Location=31.25,121.5 in a request.
		Location fix = new Location("network");
		fix.setLatitude(31.25);
		fix.setLongitude(121.5);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(manager).simulateLocation(fix);
		waitUntil(() -> main.isContentLoaded(activity));
		assertTrue(count("Location=31.25,121.5") > 0);
	}
}
