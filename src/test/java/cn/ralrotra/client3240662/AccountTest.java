/*
 * Robolectric tests for the account screens, each run against a local test server started in
 * setUp. They cover registering, logging in, changing the password and the name, user info, phone
 * login with a code, the options list and the local settings. Helpers register accounts straight
 * over HttpClient, start activities with isExtends set, and fill two fields before clicking a
 * button. Background work is awaited with waitUntil. Where a test stops the server to provoke a
 * failure, it restarts it on the same port in a finally block, so the steps that follow still
 * reach it.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3240662.view.WeShopLoginView;

import unnamed.HttpClient;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void setUp() throws Exception {
		server();
	}

	/** Registers an account on the server; its login token. */
	static String register(String name, String password) throws Exception {
		// Calls the registration url directly, so a test gets an account and its login token
		// without driving the register screen.
		return HttpClient.request(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + port() + "/passport/UserReg.json?u=" + name + "&p=" + password, 0, false, true).optString("token");
	}

	private static <T extends Activity> T start(Class<T> type) {
		// Every screen started here gets the isExtends extra. It is built through setup, so it has
		// been created, started and resumed before the test touches it.
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("isExtends", true)).setup().get();
	}

	private static void submit(Activity activity, int first, String a, int second, String b, int button) {
		((EditText) activity.findViewById(first)).setText(a);
		((EditText) activity.findViewById(second)).setText(b);
		activity.findViewById(button).performClick();
	}

	/**
	 * Reports whether a login attempt closes the screen. It waits for either finishing or a toast.
	 * Toasts are reset before and after, so a stale toast cannot end the wait early or leak into
	 * the next check.
	 */
	private static boolean loginWorks(String name, String password) throws Exception {
		ShadowToast.reset();
		final LoginActivity login = start(LoginActivity.class);
		submit(login, R.id.login_username, name, R.id.etPassword, password, R.id.login_submit);
		waitUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
		ShadowToast.reset();
		return login.isFinishing();
	}

	private static View row(OptionListActivity options, int i) {
		// Asks the adapter for a fresh row with no view to reuse, so each click lands on a row
		// bound only to that position.
		return options.listView.getAdapter().getView(i, null, options.listView);
	}

	@Test
	public void optionsCellOpensTheListWhoseRowsDoTheirJobs() throws Exception {
		// Storing a registered token as loginstr before main starts makes the home screen load as
		// a logged-in user.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", register("opt", "pw")).commit();
		final main home = Robolectric.buildActivity(main.class).setup().get();
		waitUntil(() -> main.isContentLoaded(home));
		GridView grid = (GridView) home.findViewById(R.id.main_grid);
		// Clicks the grid's last cell. The options screen is then built from the intent
		// OpeningTest.started returns for the home screen.
		grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, OpeningTest.started(home)).setup().get();
		// The rows are then clicked in the order 0, 1, 2, 3, 4, 6, 5. The assertions check in
		// turn: local settings opens; a confirm leads to account management; an update notice
		// mentions 1.2; main opens; and a dialog mentions 1.0.
		assertEquals(7, options.listView.getAdapter().getCount());
		row(options, 0).performClick();
		assertEquals(LocalSettingsActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
		row(options, 1).performClick();
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(ManageAccountActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
		row(options, 2).performClick();
		waitUntil(() -> shown("Faster start") != null);
		assertTrue(message(shown("Faster start")).toString().contains("1.2"));
		row(options, 3).performClick();
		assertEquals(main.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
		row(options, 4).performClick();
		assertTrue(message(dialog()).toString().contains("1.0"));
		// With the server stopped, the first logout must fail. The test waits for both the failure
		// toast and the progress dialog closing before the finally block restarts the server.
		server.stop();
		try {
			row(options, 6).performClick();
			press(dialog(), DialogInterface.BUTTON_POSITIVE);
			waitUntil(() -> "Logging out failed".equals(ShadowToast.getTextOfLatestToast()) && !OptionListActivity.getProgressDialog(options).isShowing());
		} finally {
			server.start(port());
		}
		row(options, 6).performClick();
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		waitUntil(() -> options.isFinishing());
		assertEquals("You are logged out", ShadowToast.getTextOfLatestToast());
		// A logout that succeeds finishes the options screen with result code 10099 and the
		// logged-out toast.
		assertEquals(10099, shadowOf(options).getResultCode());
		row(options, 5).performClick();
	}

	@Test
	public void localSettingsShowSummariesAndStartTheChecker() throws Exception {
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		CheckBoxPreference notify = (CheckBoxPreference) settings.findPreference("bgnotification");
		ListPreference interval = (ListPreference) settings.findPreference("interval");
		assertEquals("6 hours", interval.getSummary().toString());
		// The change listeners are called directly, as a user's choice would be. The test then
		// reads back the new summary and the value stored in the default preferences.
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "3600000");
		assertEquals("1 hour", interval.getSummary().toString());
		assertEquals("3600000", settings.getSharedPreferences("cn.ralrotra.client3240662_preferences", 0).getString("interval", ""));
		ListPreference start = (ListPreference) settings.findPreference("starttime");
		start.getOnPreferenceChangeListener().onPreferenceChange(start, "8");
		assertEquals("8 o'clock", start.getSummary().toString());
		// Earlier started services are cleared, so the next started service can only come from
		// turning notifications on.
		shadowOf(settings).clearStartedServices();
		notify.getOnPreferenceChangeListener().onPreferenceChange(notify, true);
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
		assertEquals("On", notify.getSummary().toString());
		notify.getOnPreferenceChangeListener().onPreferenceChange(notify, false);
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		assertFalse(settings.getSharedPreferences("cn.ralrotra.client3240662_preferences", 0).getBoolean("bgnotification", true));
	}

	@Test
	public void loginStoresItRefusesWrongPasswordsAndIgnoresEmptyFields() throws Exception {
		register("lin", "secret");
		assertFalse(loginWorks("lin", "wrong"));
		// An empty name gives nothing to wait for, so a fixed 200 ms sleep gives any request time
		// before checking that the screen is still open.
		final LoginActivity empty = start(LoginActivity.class);
		submit(empty, R.id.login_username, "", R.id.etPassword, "x", R.id.login_submit);
		Thread.sleep(200);
		assertFalse(empty.isFinishing());
		assertTrue(loginWorks("lin", "secret"));
		assertEquals("lin", RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("username", ""));
		// After a login the stored loginstr must equal the token UrlBuilder holds in memory.
		assertEquals(UrlBuilder.token, RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("loginstr", ""));
	}

	@Test
	public void registerLetsTheNameLogInAndRefusesATakenName() throws Exception {
		final RegActivity reg = start(RegActivity.class);
		submit(reg, R.id.login_username, "mei", R.id.etPassword, "tea", R.id.login_submit);
		waitUntil(() -> reg.isFinishing());
		assertTrue(loginWorks("mei", "tea"));
		final RegActivity again = start(RegActivity.class);
		submit(again, R.id.login_username, "mei", R.id.etPassword, "x", R.id.login_submit);
		waitUntil(() -> "The name mei is taken".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void passwordAndNameChangesTakeEffect() throws Exception {
		// Setting UrlBuilder.token makes the change screens act for the new account.
		UrlBuilder.token = register("wu", "old");
		final ChangePasswordActivity password = start(ChangePasswordActivity.class);
		submit(password, R.id.etOldPassword, "old", R.id.etNewPassword, "new", R.id.tvSubmit);
		waitUntil(() -> password.isFinishing());
		assertFalse(loginWorks("wu", "old"));
		assertTrue(loginWorks("wu", "new"));
		final ChangeUsernameActivity name = start(ChangeUsernameActivity.class);
		submit(name, R.id.etUserName, "wei", R.id.tvPassword, "new", R.id.username_submit);
		waitUntil(() -> name.isFinishing());
		assertTrue(loginWorks("wei", "new"));
		// Neither url part may appear in the counted requests, after all the changes and logins
		// above.
		assertEquals(0, count("PassWord=") + count("/passport/UserLogin.json?u="));
	}

	@Test
	public void userInfoLogsOutOrOffersLoginAndRegister() throws Exception {
		// The preferences are filled as for a logged-in user, so the second child of the info
		// screen's first row offers logout.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "t").putString("username", "ann").putString("password", "123").commit();
		UserInfoActivity info = start(UserInfoActivity.class);
		((android.view.ViewGroup) info.mainLayout.getChildAt(0)).getChildAt(1).performClick();
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("loginstr", "x"));
		assertTrue(info.isFinishing());
		// The logout emptied loginstr, so a new info screen offers login instead, with Register on
		// the neutral button.
		UserInfoActivity none = start(UserInfoActivity.class);
		((android.view.ViewGroup) none.mainLayout.getChildAt(0)).getChildAt(1).performClick();
		assertEquals("Register", dialog().getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(LoginActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void phoneLoginChecksTheNumberCountsDownAndChecksTheCode() throws Exception {
		// Home item 15 opens a page whose only child is the phone login view.
		BaseActivity page = OpeningTest.open(homeItem(15));
		waitUntil(() -> page.mainLayout.getChildCount() == 1);
		WeShopLoginView view = (WeShopLoginView) page.mainLayout.getChildAt(0);
		final Button send = WeShopLoginView.getSendButton(view);
		send.performClick();
		assertEquals("Enter your phone number", ShadowToast.getTextOfLatestToast());
		WeShopLoginView.getPhoneInput(view).setText("1380000");
		send.performClick();
		assertEquals("A phone number has 11 digits", ShadowToast.getTextOfLatestToast());
		WeShopLoginView.getPhoneInput(view).setText("13800001111");
		send.performClick();
		// A number with 11 digits makes the server hold a code for it. The send button is then
		// disabled while its text counts down from 59 s.
		waitUntil(() -> server.codes.containsKey("13800001111") && !send.isEnabled() && send.getText().toString().contains("59 s"));
		WeShopLoginView.getCodeInput(view).setText("wrong");
		page.findViewById(R.id.phone_login).performClick();
		waitUntil(() -> "The code is not right".equals(ShadowToast.getTextOfLatestToast()));
		// With the server stopped, a login attempt must show the network failure toast. The
		// finally block restarts the server for the real code.
		server.stop();
		try {
			page.findViewById(R.id.phone_login).performClick();
			waitUntil(() -> "Loading failed. Check the network and try again.".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			server.start(port());
		}
		// Entering the code the server issued for the number must log in and finish the page.
		WeShopLoginView.getCodeInput(view).setText(server.codes.get("13800001111"));
		page.findViewById(R.id.phone_login).performClick();
		waitUntil(() -> page.isFinishing());
		assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
		assertFalse(UrlBuilder.token.equals("stored"));
	}
}
