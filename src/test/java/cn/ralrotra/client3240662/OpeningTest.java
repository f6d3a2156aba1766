/*
 * Robolectric tests for how the home screen opens pages: grid cells, group rows, module links, the
 * menu bar, server failures, child result codes and a web home page. The static helpers are also
 * used by the other test classes: started waits for and consumes an activity's next started
 * intent, open builds a BaseActivity from it, and html reads the HTML last loaded into a module
 * page's WebView. setUp stores a login before each test, and home waits until main reports its
 * content loaded so taps act on a filled grid.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3240662.view.BaseMenuBar;
import cn.ralrotra.client3240662.view.ModulePageView;

import unnamed.ActionItem;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class OpeningTest {

	@Before
	public void setUp() throws Exception {
		server();
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "stored").commit();
	}

	private main home() throws Exception {
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		waitUntil(() -> main.isContentLoaded(activity));
		return activity;
	}

	private void tap(main activity, int cell) {
		GridView grid = (GridView) activity.findViewById(R.id.main_grid);
		// Builds a new cell view from the adapter and clicks it, so the cell need not be laid out
		// on screen.
		grid.getAdapter().getView(cell, null, grid).performClick();
	}

	static Intent started(final Activity activity) throws Exception {
		waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// get rather than peek removes the intent, so the next call waits for a newer one.
		return shadowOf(activity).getNextStartedActivity();
	}

	static BaseActivity open(Intent intent) {
		// Runs the activity through setup to a resumed state before returning it.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	static String html(BaseActivity activity) {
		ModulePageView page = (ModulePageView) activity.mainLayout.getChildAt(0);
		// Only pages shown through loadDataWithBaseURL can be read this way.
		return shadowOf(ModulePageView.getWebView(page)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void homeItemOpensItsModulePageWithTitleAndHtml() throws Exception {
		main activity = home();
		tap(activity, 0);
		BaseActivity page = open(started(activity));
		assertEquals("News", page.titleText.getText().toString());
		assertTrue(html(page).contains("Winter opening hours"));
	}

	@Test
	public void groupOpensFirstItemWithTabsAndTabOpensItemInline() throws Exception {
		main activity = home();
		ListView groups = (ListView) activity.findViewById(R.id.main_groups);
		// The first group opens its first item, with one tab for each of the group's two items.
		groups.performItemClick(null, 0, 0);
		final BaseActivity page = open(started(activity));
		LinearLayout tabs = (LinearLayout) page.findViewById(R.id.base_tabs);
		assertEquals(2, tabs.getChildCount());
		assertTrue(html(page).contains("Repairs"));
		tabs.getChildAt(1).performClick();
		// A tab swaps the content inside the same activity, so the test waits for the single child
		// to hold the second item's HTML.
		waitUntil(() -> page.mainLayout.getChildCount() == 1 && html(page).contains("Free delivery"));
		assertEquals("Delivery", page.titleText.getText().toString());
	}

	@Test
	public void memberItemOpensWithFlagOnlyWithLogin() throws Exception {
		main activity = home();
		// With the token cleared the member cell starts nothing; after the registration request
		// sets a token it opens with the user's info.
		UrlBuilder.token = "";
		tap(activity, 19);
		// Runs pending main-thread work so any start would be recorded before checking that there
		// was none.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Registers through the app's own HttpClient against the test server and keeps the
		// returned token.
		UrlBuilder.token = unnamed.HttpClient.request(activity, "http://127.0.0.1:" + port() + "/passport/UserReg.json?u=member&p=pw", 0, false, true).optString("token");
		tap(activity, 19);
		Intent info = started(activity);
		assertEquals("1", info.getStringExtra("PlusParams"));
		assertEquals("member", ((unnamed.UserInfoResult) info.getSerializableExtra("UserInfo")).userName);
	}

	@Test
	public void moduleLinksOpenActionsAndReportUnknownGroups() throws Exception {
		main activity = home();
		tap(activity, 0);
		BaseActivity page = open(started(activity));
		WebView web = ModulePageView.getWebView((ModulePageView) page.mainLayout.getChildAt(0));
		// action:N opens item N, actiongroup:N opens group N with InnerItem set, and an unknown
		// group shows a toast naming actionitems:N.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:1");
		assertEquals("Products", ((unnamed.ActionItem) started(page).getSerializableExtra("ActionItem")).title);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:1");
		assertNotNull(started(page).getSerializableExtra("InnerItem"));
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:9");
		assertEquals("actionitems:9", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuBarOpensClosesAndItsHomeRowBringsMainToFront() throws Exception {
		main activity = home();
		tap(activity, 1);
		final BaseActivity page = open(started(activity));
		page.findViewById(R.id.base_menu).performClick();
		// The menu bar is the second child of the base root view.
		final BaseMenuBar bar = (BaseMenuBar) ((android.view.ViewGroup) page.findViewById(R.id.base_root)).getChildAt(1);
		waitUntil(() -> BaseMenuBar.isOpened(bar));
		ListView rows = (ListView) bar.getChildAt(0);
		View homeRow = rows.getAdapter().getView(0, null, rows);
		assertEquals("Home", ((TextView) homeRow.findViewById(R.id.menu_item_label)).getText().toString());
		homeRow.performClick();
		waitUntil(() -> !BaseMenuBar.isOpened(bar));
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		// The home row brings main forward with CLEAR_TOP and SINGLE_TOP rather than starting a
		// new copy on top.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
	}

	@Test
	public void failureStatusShowsServerMessageAndUnreachableShowsLoadError() throws Exception {
		main activity = home();
		tap(activity, 2);
		// Cell 2's page is missing on the server, whose failure message is shown as a list dialog;
		// its first item opens News.
		waitUntil(() -> shown("No such page: shops") != null);
		shadowOf(shown("No such page: shops")).clickOnItem(0);
		assertEquals("News", ((ActionItem) started(activity).getSerializableExtra("ActionItem")).title);
		// With the server stopped, opening a page shows the app's load-error string; finally
		// restarts the server even if the wait fails.
		server.stop();
		try {
			tap(activity, 0);
			waitUntil(() -> shown(activity.getString(R.string.app_loaderror)) != null);
		} finally {
			server.start(port());
		}
	}

	@Test
	public void childResultCodesActAsInHtmlMode() throws Exception {
		main activity = home();
		tap(activity, 0);
		Intent intent = started(activity);
		BaseActivity page = open(intent);
		// Under request code 60234, result 7 starts an activity with CLEAR_TOP and SINGLE_TOP, 8
		// starts one with RELOAD true, 2 reloads this page, 6 finishes with result 2 and 1
		// finishes.
		page.onActivityResult(60234, 7, null);
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, shadowOf(page).getNextStartedActivity().getFlags());
		page.onActivityResult(60234, 8, null);
		assertTrue(shadowOf(page).getNextStartedActivity().getBooleanExtra("RELOAD", false));
		// The news request count before result 2 shows that result 2 fetches the page again.
		int requests = count("id=news");
		page.onActivityResult(60234, 2, null);
		waitUntil(() -> count("id=news") > requests && page.mainLayout.getChildCount() == 1);
		page.onActivityResult(60234, 6, null);
		assertEquals(2, shadowOf(page).getResultCode());
		assertTrue(page.isFinishing());
		// A second activity from the same intent checks result 1 apart, since the first is already
		// finishing.
		BaseActivity other = open(intent);
		other.onActivityResult(60234, 1, null);
		assertTrue(other.isFinishing());
	}

	@Test
	public void webHomeLoadsRevealsAndRoutesAppLinks() throws Exception {
		// The homeUrl is set only while main loads and reset in finally so other tests get the
		// grid home; {host} becomes the test server address, as the URL check shows.
		server.data.getJSONObject("home").put("homeUrl", "{host}/home.html");
		main activity;
		try {
			activity = home();
		} finally {
			server.data.getJSONObject("home").put("homeUrl", "");
		}
		WebView web = (WebView) activity.findViewById(R.id.main_web);
		assertEquals("http://127.0.0.1:" + port() + "/home.html", shadowOf(web).getLastLoadedUrl());
		// onPageFinished is called by hand because the shadow WebView loads nothing; it must show
		// the WebView and hide the progress bar.
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.main_progress).getVisibility());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:0");
		assertEquals("News", ((unnamed.ActionItem) started(activity).getSerializableExtra("ActionItem")).title);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:7");
		// Unknown groups are reported the same way from the web home as from module pages.
		assertEquals("actionitems:7", ShadowToast.getTextOfLatestToast());
	}
}
