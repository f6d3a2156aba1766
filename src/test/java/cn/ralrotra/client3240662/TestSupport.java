package cn.ralrotra.client3240662;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import java.io.File;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * What the tests share: the stand-in server, started once on the port of the app's host setting,
 * and waiting for the app's background work.
 */
final class TestSupport {
	/**
	 * One server for the whole JVM. Every test class sees the same data and the same request log.
	 */
	static StubServer server;

	static StubServer server() throws Exception {
		if (server == null) {
			// Resolved against the working directory, so tests must run from the project root.
			server = new StubServer(new File("stubs/server/data.json"));
			server.start(port());
		}
		return server;
	}

	static int port() {
		// A host with no port in server_host gives -1 here.
		return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_host)).getPort();
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	static void waitUntil(Callable<Boolean> condition) throws Exception {
		// 500 rounds with 20 ms sleeps make about 10 s, plus the time spent idling.
		for (int i = 0; i < 500; i++) {
			// Posted work runs before each check, so a condition met by work already queued passes
			// on the first round.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	/** Starts main with a stored login, waits for its home data and taps its cell; the screen it asks for. */
	static Intent homeItem(int cell) throws Exception {
		return homeItem(cell, "stored");
	}

	static Intent homeItem(int cell, String login) throws Exception {
		// commit, not apply, so the login is written before main starts and reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", login).commit();
		final main home = Robolectric.buildActivity(main.class).setup().get();
		waitUntil(() -> main.isContentLoaded(home));
		GridView grid = (GridView) home.findViewById(R.id.main_grid);
		grid.getAdapter().getView(cell, null, grid).performClick();
		return OpeningTest.started(home);
	}

	static int count(String part) {
		int n = 0;
		// The list is locked while it is walked, so requests added meanwhile cannot break the
		// iteration.
		synchronized (server.requests) {
			for (String request : server.requests)
				if (request.contains(part))
					n++;
		}
		return n;
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static CharSequence message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage();
	}

	/** Presses the dialog's button; its listener runs from the main looper. */
	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs the listener and whatever it posts before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The shown dialog whose message or title holds the text, or null. */
	static AlertDialog shown(String text) {
		// String.valueOf turns a missing message or title into "null", so a search for "null"
		// matches such a dialog.
		for (Object dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog && (String.valueOf(message((AlertDialog) dialog)).contains(text)
					|| String.valueOf(shadowOf((AlertDialog) dialog).getTitle()).contains(text)))
				return (AlertDialog) dialog;
		return null;
	}
}
