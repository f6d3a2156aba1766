/*
 * Tests the app's web screens. The web mode screen (home cell 6) shows a bar and a floating
 * button, navigates and asks before leaving. The article reader (home cell 5) pages, applies menu
 * settings and shares. A page also shows an inner web view in a tab. Robolectric's WebView shadow
 * records loads, history moves and reloads, and the tests read these counters and the last loaded
 * HTML. Links with the action: scheme are fed straight to each web view client to check that they
 * start the named app action.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import cn.ralrotra.client3240662.view.ContentShowView;
import cn.ralrotra.client3240662.view.InnerWebView;

import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

	@Before
	public void setUp() throws Exception {
		server();
	}

	private static void touch(View view, int action) {
		// A touch at (5, 5) with zero times and no meta state; only the action differs between
		// calls.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
	}

	@Test
	public void webModeShowsItsBarLoadsItsLinkAndNavigates() throws Exception {
		final HtmlModeActivity page = Robolectric.buildActivity(HtmlModeActivity.class, homeItem(6)).setup().get();
		waitUntil(() -> page.webView != null);
		WebView web = page.webView;
		assertEquals("http://127.0.0.1:" + port() + "/web/index.html", shadowOf(web).getLastLoadedUrl());
		View bar = page.findViewById(R.id.webviewbar);
		assertEquals(View.VISIBLE, bar.getVisibility());
		// Touching the page hides the bar and shows the floating button in its place.
		touch(web, MotionEvent.ACTION_DOWN);
		assertEquals(View.GONE, bar.getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.htmlFav).getVisibility());
		// A drag of the floating button leaves the bar hidden; a tap brings it back.
		touch(page.findViewById(R.id.htmlFav), MotionEvent.ACTION_DOWN);
		// A move of 100 px down between down and up counts as a drag, so the up does not count as
		// a tap.
		page.findViewById(R.id.htmlFav).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 105, 0));
		touch(page.findViewById(R.id.htmlFav), MotionEvent.ACTION_UP);
		assertEquals(View.GONE, bar.getVisibility());
		touch(page.findViewById(R.id.htmlFav), MotionEvent.ACTION_DOWN);
		touch(page.findViewById(R.id.htmlFav), MotionEvent.ACTION_UP);
		assertEquals(View.VISIBLE, bar.getVisibility());
		// Two history entries make goBack and goForward possible for the shadow.
		shadowOf(web).pushEntryToHistory("http://127.0.0.1/a");
		shadowOf(web).pushEntryToHistory("http://127.0.0.1/b");
		page.findViewById(R.id.goBack).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		page.findViewById(R.id.goForward).performClick();
		page.findViewById(R.id.htmlmodeRefresh).performClick();
		// Each button calls its WebView method once: back, forward, reload.
		assertEquals(1, shadowOf(web).getGoForwardInvocations());
		assertEquals(1, shadowOf(web).getReloadInvocations());
		// With no history to go back to, the back button asks whether to leave the app instead of
		// going back.
		shadowOf(web).setCanGoBack(false);
		page.findViewById(R.id.goBack).performClick();
		assertNotNull(shown("Leave the app?"));
		// A link that names an app action opens it.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:1");
		assertEquals("Products", ((ActionItem) OpeningTest.started(page).getSerializableExtra("ActionItem")).title);
	}

	private static ContentShowView reader(BaseActivity page) throws Exception {
		final ContentShowView reader = (ContentShowView) page.mainLayout.getChildAt(0);
		// The reader shows HTML through loadDataWithBaseURL, so loading is done when its flag is
		// off and such a load was recorded.
		waitUntil(() -> !reader.loading && shadowOf(reader.webView).getLastLoadDataWithBaseURL() != null);
		return reader;
	}

	private static String html(ContentShowView reader) throws Exception {
		// The full HTML of the reader's latest render.
		return shadowOf(reader.webView).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void readerAddsNextPageAndBackReturnsThenCloses() throws Exception {
		BaseActivity page = OpeningTest.open(homeItem(5));
		final ContentShowView reader = reader(page);
		assertEquals("A winter of tea", page.titleText.getText().toString());
		// The first page carries a content:next link that asks for the next page.
		assertTrue(html(reader).contains("content:next"));
		shadowOf(reader.webView).getWebViewClient().shouldOverrideUrlLoading(reader.webView, "content:next");
		waitUntil(() -> html(reader).contains("By winter"));
		// The next page is appended, so both the new and the first page's text are in the HTML.
		assertTrue(html(reader).contains("first harvest"));
		// The first back drops the appended page; only the second back, with one page left,
		// finishes the activity.
		page.findViewById(R.id.content_back).performClick();
		waitUntil(() -> !html(reader).contains("By winter"));
		page.findViewById(R.id.content_back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void menuSettingsReloadAndAreKept() throws Exception {
		BaseActivity page = OpeningTest.open(homeItem(5));
		final ContentShowView reader = reader(page);
		RoboMenu menu = new RoboMenu(page);
		// onPrepareOptionsMenu fills the menu; items are picked by position, and each click
		// re-renders the HTML, which the waits check.
		page.onPrepareOptionsMenu(menu);
		((RoboMenuItem) menu.getItem(0)).click();
		waitUntil(() -> html(reader).contains("background:#111111"));
		((RoboMenuItem) menu.getItem(2)).click();
		waitUntil(() -> html(reader).contains("img{display:none}"));
		((RoboMenuItem) menu.getItem(1)).click();
		waitUntil(() -> html(reader).contains("(original)"));
		// Choosing original text is stored in the htmlshow preferences as NoOptimize 1.
		assertEquals(1, page.getSharedPreferences("htmlshow", 0).getInt("NoOptimize", 0));
		((RoboMenuItem) menu.getItem(3)).click();
		// The font size is chosen from the reader's list dialog; entry 2 gives 22px.
		shadowOf(reader.dialog).clickOnItem(2);
		waitUntil(() -> html(reader).contains("font-size:22px"));
		// The night mode set by item 0 is also stored, under NightMode.
		assertTrue(page.getSharedPreferences("htmlshow", 0).getBoolean("NightMode", false));
	}

	@Test
	public void shareSendsTitleAndBrowserGetsAddress() throws Exception {
		BaseActivity page = OpeningTest.open(homeItem(5));
		reader(page);
		page.findViewById(R.id.content_share).performClick();
		// Share first starts ShareActivity with an intent that carries the article title.
		Intent share = OpeningTest.started(page);
		assertEquals("A winter of tea", share.getStringExtra("Title"));
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
		// ShareActivity starts an intent whose EXTRA_INTENT extra holds the send intent; its text
		// is the title, a space, then the address.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("A winter of tea http://"));
		RoboMenu menu = new RoboMenu(page);
		page.onPrepareOptionsMenu(menu);
		((RoboMenuItem) menu.getItem(4)).click();
		// Menu item 4 opens the article's own address, with its ID, in a browser.
		assertTrue(shadowOf(page).getNextStartedActivity().getData().toString().endsWith("/content/View?ID=50"));
	}

	@Test
	public void innerWebPageOpensTheActionsItsLinksName() throws Exception {
		// A stored login lets main load its home data without asking to log in.
		org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "stored").commit();
		final main home = Robolectric.buildActivity(main.class).setup().get();
		waitUntil(() -> main.isContentLoaded(home));
		((ListView) home.findViewById(R.id.main_groups)).performItemClick(null, 1, 1);
		final BaseActivity page = OpeningTest.open(OpeningTest.started(home));
		((LinearLayout) page.findViewById(R.id.base_tabs)).getChildAt(1).performClick();
		waitUntil(() -> page.mainLayout.getChildAt(0) instanceof InnerWebView);
		WebView web = ((InnerWebView) page.mainLayout.getChildAt(0)).webView;
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:1");
		assertEquals("Products", ((ActionItem) OpeningTest.started(page).getSerializableExtra("ActionItem")).title);
	}
}
