/*
 * Tests for the cart, order confirm, order list, logistics and dispute screens, run under
 * Robolectric against the server that server() starts. Each test registers a new buyer in setUp
 * and keeps its login string in the static login field, which call() appends to every order
 * request and which PayTest also sets. fillCart fills the server cart with two products through
 * the confirm path, and order() submits them and reads back the newest order's tid from
 * server.orders. Screens are opened through OpeningTest and driven by finding views by their
 * visible text with withText and tap.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.HttpClient;
import unnamed.JsonNode;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
	/**
	 * Static so the static helpers call, fillCart and order can read it, and so PayTest can set
	 * it; it must be set before any of them runs.
	 */
	static String login;

	@Before
	public void setUp() throws Exception {
		server();
		// The nanoTime suffix gives each test a user name that differs from every earlier one.
		login = AccountTest.register("buyer" + System.nanoTime(), "pw");
		UrlBuilder.token = login;
	}

	/** Asks the server for a call of the order paths as this user. */
	static JsonNode call(String path, String query) throws Exception {
		// The query is put in as given and LoginStr follows an ampersand, so an empty query, as in
		// WsShopCartListSimple, gives "?&LoginStr=...".
		return HttpClient.request(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + port() + "/weshop/order/" + path + ".json?" + query + "&LoginStr=" + login, 0, false, false);
	}

	/** Two products bought into the cart, the first once and the second twice. */
	static String fillCart() throws Exception {
		// The first answer's param is kept whole, and the second answer's param from its ninth
		// character on is added after a comma. The result is the query that WsOrderSubmit takes
		// here and in PayTest, and it leaves item 501 once and item 502 twice in the cart.
		return call("WsOrderConfirm", "ItemID=501&SkuID=11&BuyCount=1").optString("param") + "," + call("WsOrderConfirm", "ItemID=502&SkuID=12&BuyCount=2").optString("param").substring(8);
	}

	static String order() throws Exception {
		call("WsOrderSubmit", fillCart());
		// Takes the last entry of server.orders as the order just submitted; with no orders,
		// length() - 1 is -1 and getJSONObject throws.
		return server.orders.getJSONObject(server.orders.length() - 1).getString("tid");
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The first view under the root that shows the text. */
	static View withText(View root, String text) {
		// Uses startsWith, not equals, so a prefix such as "Dispute" or "Loading failed" matches a
		// longer text; the root is checked before its children.
		if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text))
			return root;
		// A depth-first search in child order, so the first match in that order is returned; a
		// view that is not a ViewGroup never enters the loop and yields null unless it matched
		// above.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = withText(((ViewGroup) root).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	private static BaseActivity tap(BaseActivity page, String text) throws Exception {
		View shown = withText(page.mainLayout, text);
		(shown.hasOnClickListeners() ? shown : (View) shown.getParent()).performClick();
		// started(page) takes the intent that the click launched, and open builds the next screen
		// from it, so tap can be chained from page to page.
		return OpeningTest.open(OpeningTest.started(page));
	}

	@Test
	public void cartShowsItsLinesChangesAndRemovesThemAndTheHomeBadgeCountsThem() throws Exception {
		fillCart();
		BaseActivity cart = OpeningTest.open(homeItem(20, login));
		final LinearLayout rows = (LinearLayout) cart.findViewById(R.id.cart_rows);
		// Two rows, one for each fillCart line; the first row is the blue tea set at 128.00, once.
		assertEquals(2, rows.getChildCount());
		assertEquals("128.00", text(rows.getChildAt(0), R.id.cart_price));
		assertEquals("158.00", text(rows.getChildAt(0), R.id.cart_old_price));
		assertEquals("White", text(rows.getChildAt(1), R.id.cart_sku));
		// 153.00 = 128.00 + 2 x 12.50, with 12.50 being the cup's price that the confirm screen
		// shows in the next test.
		assertEquals("Total: 153.00", text(cart.mainLayout, R.id.cart_total));
		rows.getChildAt(0).findViewById(R.id.cart_more).performClick();
		// Polled with waitUntil because the new count is not shown at once after the click.
		waitUntil(() -> text(rows.getChildAt(0), R.id.cart_count).equals("x2"));
		rows.getChildAt(1).findViewById(R.id.cart_remove).performClick();
		waitUntil(() -> rows.getChildCount() == 1);
		// After the first line goes to x2 and the second line is removed: 2 x 128.00 = 256.00.
		assertEquals("Total: 256.00", text(cart.mainLayout, R.id.cart_total));
		// buildFlavor and the home "vip" flag are global state shared by all tests, so the finally
		// block restores both even when an assertion fails.
		MyApplication.buildFlavor = 26;
		server.data.getJSONObject("home").put("vip", true);
		try {
			final main home = Robolectric.buildActivity(main.class).setup().get();
			// The badge count of 1 matches the one cart line left after the removal above.
			waitUntil(() -> main.isContentLoaded(home) && MyApplication.badgeCount == 1);
			GridView grid = (GridView) home.findViewById(R.id.main_grid);
			// The badge is read from the grid cell at position 20 and found by a numeric view id
			// rather than an R constant.
			TextView badge = (TextView) grid.getAdapter().getView(20, null, grid).findViewById(2131361834);
			assertEquals(View.VISIBLE, badge.getVisibility());
			assertEquals("1", badge.getText().toString());
		} finally {
			MyApplication.buildFlavor = 0;
			server.data.getJSONObject("home").put("vip", false);
		}
	}

	@Test
	public void settlingConfirmsTheCartAndSubmittingMakesTheOrderAndGoesOnToPay() throws Exception {
		fillCart();
		BaseActivity cart = OpeningTest.open(homeItem(20, login));
		cart.findViewById(R.id.cart_settle).performClick();
		BaseActivity confirm = OpeningTest.open(OpeningTest.started(cart));
		assertNotNull(withText(confirm.mainLayout, "Plain cup (White) x2  12.50"));
		assertNotNull(withText(confirm.mainLayout, "Total: 153.00"));
		// Taken before the click, so the new order is found at index before instead of being
		// assumed to be last.
		int before = server.orders.length();
		confirm.findViewById(R.id.order_submit).performClick();
		waitUntil(() -> server.orders.length() == before + 1);
		String tid = server.orders.getJSONObject(before).getString("tid");
		// The pay screen started next carries the server's tid, parsed as a long, in its TID
		// extra.
		assertEquals(Long.parseLong(tid), OpeningTest.started(confirm).getLongExtra("TID", 0));
		// A cart count of 0 shows that submitting also emptied the server cart.
		assertEquals(0, call("WsShopCartListSimple", "").optInt("count"));
	}

	@Test
	public void myOrdersOpenTheOrderAndItsLogisticsWhereAParcelShowsItsTracking() throws Exception {
		String tid = order();
		BaseActivity orders = OpeningTest.open(homeItem(21, login));
		assertNotNull(withText(orders.mainLayout, "All orders"));
		// The order row is found by its text, which also shows the order's unpaid state.
		BaseActivity detail = tap(orders, "Order " + tid + ": waiting for payment");
		assertNotNull(withText(detail.mainLayout, "Blue tea set (Blue) x1"));
		BaseActivity logistics = tap(detail, "Logistics");
		// A leading "> " marks the parcel whose tracking is shown and two spaces mark the others;
		// the tracking line names the parcel as tid-1.
		assertNotNull(withText(logistics.mainLayout, "> Parcel 1: Blue tea set"));
		assertNotNull(withText(logistics.mainLayout, "Parcel " + tid + "-1 packed"));
		// Clicking the second parcel loads its tracking, which appears later, so the test polls
		// for the tid-2 line before checking that the marker has moved.
		withText(logistics.mainLayout, "  Parcel 2: Plain cup").performClick();
		waitUntil(() -> withText(logistics.mainLayout, "Parcel " + tid + "-2 packed") != null);
		assertNotNull(withText(logistics.mainLayout, "> Parcel 2: Plain cup"));
	}

	@Test
	public void aDisputeIsStoredAndClosesAndAFailureShowsTheMessage() throws Exception {
		String tid = order();
		BaseActivity orders = OpeningTest.open(homeItem(21, login));
		withText(orders.mainLayout, "Dispute").performClick();
		Intent intent = OpeningTest.started(orders);
		// Built straight from the started intent instead of through OpeningTest.open, so the test
		// holds the WeShopArgueActivity itself and can read its result code.
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
		((EditText) argue.findViewById(R.id.argue_message)).setText("The cup is cracked");
		// Three submits follow: one the server refuses with this message, one while the server is
		// stopped, and one that succeeds. server.failure is reset in finally so later requests are
		// not refused.
		server.failure = "Try again later";
		try {
			argue.findViewById(R.id.argue_submit).performClick();
			waitUntil(() -> "Try again later".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			server.failure = null;
		}
		server.stop();
		try {
			argue.findViewById(R.id.argue_submit).performClick();
			// Besides the network toast, the test waits for the progress dialog to be hidden, so a
			// failed request must also end the wait.
			waitUntil(() -> "Loading failed. Check the network and try again.".equals(ShadowToast.getTextOfLatestToast()) && !WeShopArgueActivity.getProgressDialog(argue).isShowing());
		} finally {
			// Restarted on the same port in finally, so the next submit and later tests can reach
			// the server.
			server.start(port());
		}
		argue.findViewById(R.id.argue_submit).performClick();
		waitUntil(() -> argue.isFinishing());
		// Success finishes the screen with result code 60235 and stores the typed message as the
		// dispute of the newest order.
		assertEquals(60235, shadowOf(argue).getResultCode());
		assertEquals("The cup is cracked", server.orders.getJSONObject(server.orders.length() - 1).getString("dispute"));
	}
}
