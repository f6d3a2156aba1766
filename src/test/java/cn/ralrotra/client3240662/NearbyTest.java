/*
 * Robolectric tests for the nearby-shops list and the shop detail page it opens. nearby() stores a
 * login, gives main a network location fix, taps grid cell 24, opens the started page and waits
 * for the shop list's adapter; each test calls it first and then uses the fields it sets. names()
 * runs an action and waits for one more WsAroundShops request to finish before reading every name,
 * which is how search, area and paging results are compared. Server changes (stop, start, failure
 * message) sit in try/finally so later tests get a working server.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3240662.view.WeShopAroundDetailView;
import cn.ralrotra.client3240662.view.WeShopAroundView;

import unnamed.ActionItem;
import unnamed.AroundShopsResult;
import unnamed.DialogHelper;

@RunWith(RobolectricTestRunner.class)
public class NearbyTest {
	/**
	 * The nearby page opened by nearby().
	 */
	private BaseActivity page;
	/**
	 * The nearby view inside page; its static accessors expose the list, search box, area label,
	 * listener and result.
	 */
	private WeShopAroundView view;
	/**
	 * The shop list, whose adapter exists once the first page has loaded.
	 */
	private ListView list;

	@Before
	public void setUp() throws Exception {
		server();
	}

	/** Starts main, which waits for a location fix by the Bund, and taps the nearby item. */
	private void nearby() throws Exception {
		// Written before main is built so the stored login is in place when main starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "stored").commit();
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// The network provider is enabled before main starts so main can take updates from it.
		shadowOf(manager).setProviderEnabled("network", true);
		final main home = Robolectric.buildActivity(main.class).setup().get();
		Location fix = new Location("network");
		fix.setLatitude(31.2397);
		fix.setLongitude(121.4998);
		fix.setTime(System.currentTimeMillis());
		// Current wall-clock and elapsed-realtime stamps make the simulated fix a fresh one.
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(manager).simulateLocation(fix);
		waitUntil(() -> main.isContentLoaded(home));
		GridView grid = (GridView) home.findViewById(R.id.main_grid);
		// Cell 24 of the home grid is the nearby entry; its tap starts the activity opened on the
		// next line.
		grid.getAdapter().getView(24, null, grid).performClick();
		page = OpeningTest.open(OpeningTest.started(home));
		view = (WeShopAroundView) page.mainLayout.getChildAt(0);
		list = WeShopAroundView.getShopList(view);
		waitUntil(() -> list.getAdapter() != null);
	}

	private String row(int position, int id) {
		// Builds a new row for the position, so the text comes from the adapter's data.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	/** The shops shown, after the load the action starts. */
	private String names(Runnable action) throws Exception {
		// The count is taken before the action so the wait can tell the new load from earlier
		// ones, and isLoading is checked so the list is read after the result is applied.
		int before = count("/weshop/around/WsAroundShops");
		action.run();
		waitUntil(() -> count("/weshop/around/WsAroundShops") > before && !WeShopAroundView.isLoading(view));
		String names = "";
		// Each name ends with ';', so three shops give "a;b;c;" and split(";") yields 3 entries.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names += row(i, R.id.around_shop_name) + ";";
		return names;
	}

	@Test
	public void nearbyListsShopsNearestFirstWithHoursAndDistanceAndPagesToTheLast() throws Exception {
		nearby();
		// The first page holds 10 shops.
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("Bund Tea House", row(0, R.id.around_shop_name));
		assertEquals("营业时间: 9:00-21:00", row(0, R.id.around_shop_hours));
		// Under a kilometre the distance is in whole metres, above it in kilometres with one
		// decimal, as 904 m and 1.6 km.
		assertEquals("904 m", row(0, R.id.around_shop_distance));
		assertEquals("1.6 km", row(1, R.id.around_shop_distance));
		assertEquals("营业时间: 暂无", row(6, R.id.around_shop_hours));
		// Row 6's view is passed back as the convertView for row 0, so a recycled view must still
		// set the discount label visible.
		assertEquals(View.VISIBLE, list.getAdapter().getView(0, list.getAdapter().getView(6, null, list), list).findViewById(R.id.discount_label).getVisibility());
		// The shop request carries the fix's latitude and longitude.
		assertTrue(count("Location=31.2397,121.4998") > 0);
		// First visible 5 plus 5 visible reaches the total of 10, the end of the list, which loads
		// the next page; it adds 2 shops for 12.
		WeShopAroundView.getScrollListener(view).onScroll(list, 5, 5, 10);
		waitUntil(() -> list.getAdapter().getCount() == 12);
		assertEquals("Longhua Tea Garden", row(11, R.id.around_shop_name));
		// Scrolling to the end again (7 + 5 = 12) must not send another page-3 request; the sleep
		// leaves time for one to arrive if it were sent.
		int third = count("WsAroundShops.json?AreaID=0&Keyword=&CurrentPage=3");
		WeShopAroundView.getScrollListener(view).onScroll(list, 7, 5, 12);
		Thread.sleep(300);
		assertEquals(third, count("WsAroundShops.json?AreaID=0&Keyword=&CurrentPage=3"));
	}

	@Test
	public void aLostConnectionSaysSoAndTheNextPageJoinsTheListOnlyWhenTheListIsTold() throws Exception {
		nearby();
		// Kept so the loop below can tell when a later load has replaced this result.
		AroundShopsResult first = WeShopAroundView.getResult(view);
		// With the server down the next-page load fails and shows the connection error; the
		// restart in finally runs even if the wait times out.
		server.stop();
		try {
			WeShopAroundView.getScrollListener(view).onScroll(list, 5, 5, 10);
			waitUntil(() -> shown("Connection refused") != null);
		} finally {
			server.start(port());
		}
		// The error dialog is closed with its positive button before the retry.
		press(shown("Connection refused"), DialogInterface.BUTTON_POSITIVE);
		// 4 + 6 also reaches the total of 10, so this scroll retries the next page.
		WeShopAroundView.getScrollListener(view).onScroll(list, 4, 6, 10);
		// Polls up to 500 × 20 ms until a new result object is set and the main looper has pending
		// work, so the layout below runs before that work.
		for (int i = 0; i < 500 && (WeShopAroundView.getResult(view) == first || shadowOf(Looper.getMainLooper()).isIdle()); i++)
			Thread.sleep(20);
		// A sibling's change moves the list, which lays it out again without measuring it.
		list.layout(0, 0, 480, 800);
		waitUntil(() -> list.getAdapter().getCount() == 12);
		assertEquals("Longhua Tea Garden", row(11, R.id.around_shop_name));
	}

	@Test
	public void anAreaOrAKeywordNarrowsTheShopsAndClearingTheBoxShowsAllAgain() throws Exception {
		nearby();
		final EditText search = WeShopAroundView.getSearchInput(view);
		assertEquals("Bund Tea House;Jiangning Road Tea;Longhua Tea Garden;", names(() -> {
			search.setText("tea");
			search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		}));
		// Clearing the box reloads all 10 shops without an editor action.
		assertEquals(10, names(() -> search.setText("")).split(";").length);
		WeShopAroundView.getAreaLabel(view).performClick();
		// Tapping the area label shows a dialog whose content view's first child is the list of
		// areas.
		Dialog popup = (Dialog) ShadowDialog.getLatestDialog();
		assertEquals("West Nanjing Road Shoes;Jiangning Road Tea;Jing'an Temple Flowers;Jing'an Bakery;", names(() -> {
			ListView choices = (ListView) ((android.view.ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
			// Item 2 is Jing'an; choosing it closes the popup, sets the label and loads that
			// area's shops.
			choices.performItemClick(null, 2, 2);
		}));
		assertFalse(popup.isShowing());
		assertEquals("Jing'an", WeShopAroundView.getAreaLabel(view).getText().toString());
	}

	@Test
	public void aShopOpensItsPageWhosePhoneDialsAndWhoseLinksOpenTheAppsScreens() throws Exception {
		nearby();
		list.performItemClick(null, 0, 0);
		// An item click on row 0 starts the detail page for the first shop.
		BaseActivity shop = OpeningTest.open(OpeningTest.started(page));
		WeShopAroundDetailView detail = (WeShopAroundDetailView) shop.mainLayout.getChildAt(0);
		// The title is filled once the detail load has returned.
		waitUntil(() -> "Bund Tea House".equals(shop.titleText.getText().toString()));
		assertEquals("营业时间: 9:00-21:00", WeShopAroundDetailView.getHoursView(detail).getText().toString());
		assertEquals("Green and oolong teas by the river.", WeShopAroundDetailView.getSummaryView(detail).getText().toString());
		assertEquals("Closed on the first Monday of the month.", WeShopAroundDetailView.getRemarkView(detail).getText().toString());
		WebView web = WeShopAroundDetailView.getWebView(detail);
		// The detail's web page comes from the test server address on its current port.
		assertEquals("http://127.0.0.1:" + port() + "/web/shop1", shadowOf(web).getLastLoadedUrl());
		WeShopAroundDetailView.getPhoneView(detail).performClick();
		Intent dial = shadowOf(shop).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-63210001", dial.getDataString());
		// An action: link is handled by the app, returns true and starts an activity; an ordinary
		// http link returns false and stays in the WebView.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:0"));
		assertNotNull(OpeningTest.started(shop));
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/web/other"));
		// A JavaScript alert is handled by the app, and the dialog it shows wraps the shop
		// activity as its context.
		assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "http://127.0.0.1/web/shop1", "Tea is ready", new JsResult(result -> {})));
		assertSame(shop, ((ContextWrapper) shown("Tea is ready").getContext()).getBaseContext());
	}

	@Test
	public void aShopWithoutAPhoneSaysSoAndDialsNothing() throws Exception {
		nearby();
		// Type 281 with source id 3 opens the detail page for shop 3 without going through the
		// list, as the assertions below show.
		ActionItem item = new ActionItem();
		item.type = 281;
		item.sourceId = "3";
		DialogHelper.openAction(page, item, null);
		BaseActivity shop = OpeningTest.open(OpeningTest.started(page));
		WeShopAroundDetailView detail = (WeShopAroundDetailView) shop.mainLayout.getChildAt(0);
		waitUntil(() -> "Yu Garden Dumplings".equals(shop.titleText.getText().toString()));
		assertEquals("No phone number", WeShopAroundDetailView.getPhoneView(detail).getText().toString());
		WeShopAroundDetailView.getPhoneView(detail).performClick();
		// With no number, tapping the phone view starts no activity.
		assertNull(shadowOf(shop).getNextStartedActivity());
	}

	@Test
	public void aFailedLoadShowsTheServersMessage() throws Exception {
		nearby();
		// server.failure makes the server answer shop loads with this message, which the screen
		// must show; finally clears it for later tests.
		server.failure = "Shops are resting";
		try {
			WeShopAroundView.getSearchInput(view).setText("tea");
			WeShopAroundView.getSearchInput(view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			waitUntil(() -> shown("Shops are resting") != null);
		} finally {
			server.failure = null;
		}
	}
}
