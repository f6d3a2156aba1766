/*
 * Robolectric tests for the coupon screens against the local test server. Each test registers a
 * fresh account, draws coupons by code through HttpClient, then opens MyCouponActivity and checks
 * its rows, paging, redeeming, use, delete and the empty state. The list has a header row, so
 * coupon i is adapter row i + 1. The adapter also holds one row more than the coupons besides the
 * header: 27 coupons give 29 rows.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.OrderTest.withText;
import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3240662.view.MListView;

import unnamed.ActionItem;
import unnamed.CouponItem;
import unnamed.HttpClient;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {
	private String login;
	private MyCouponActivity page;

	@Before
	public void setUp() throws Exception {
		server();
		// A nanoTime suffix keeps each test's account new. The token is kept for building urls and
		// is also set as UrlBuilder.token, so the screens act for that account.
		login = UrlBuilder.token = AccountTest.register("saver" + System.nanoTime(), "pw");
	}

	private void draw(String code) throws Exception {
		// Draws a coupon by code straight on the server for the test's account, without going
		// through any screen.
		HttpClient.request(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + port() + "/weshop/coupon/WsDrawCoupon.json?key=" + code + "&LoginStr=" + login, 0, false, false);
	}

	private ListView open() throws Exception {
		// Home item 23 with the login opens the coupon list. The wait needs an adapter set and
		// more than two rows before any row is read.
		page = Robolectric.buildActivity(MyCouponActivity.class, homeItem(23, login)).setup().get();
		final ListView list = MyCouponActivity.getListView(page);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		return list;
	}

	/** The row of the coupon at the index, past the header. */
	private static View row(ListView list, int i) {
		return list.getAdapter().getView(i + 1, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Opens the redeem dialog, types the code into the latest dialog and presses its OK button.
	 */
	private void redeem(String code) {
		page.findViewById(R.id.coupon_redeem).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coupon_code)).setText(code);
		dialog.findViewById(R.id.coupon_code_ok).performClick();
	}

	@Test
	public void eachRowKindShowsItsCouponAndTheUsableListCanBeEmpty() throws Exception {
		draw("TEA10");
		ListView list = open();
		View detail = row(list, 0), simple = row(list, 1), summary = row(list, 2);
		assertEquals("Tea set discount", text(detail, R.id.map_card_title));
		assertEquals("Worth 10.00, 1 left", text(detail, R.id.comment_gender));
		assertEquals("10.00 off", text(detail, R.id.coupon_state));
		assertEquals("Not used", text(detail, R.id.coupon_subtitle));
		assertEquals("Valid: no end date", text(simple, R.id.coupon_validity));
		assertEquals("8.00 off", text(summary, R.id.comment_gender));
		// A click on the detail row at adapter position 1 must start a screen whose ActionItem has
		// type 31.
		list.performItemClick(detail, 1, 1);
		assertEquals(31, ((ActionItem) OpeningTest.started(page).getSerializableExtra("ActionItem")).type);
		// The usable filter shows three rows for this account.
		page.findViewById(R.id.coupon_usable).performClick();
		waitUntil(() -> list.getAdapter().getCount() == 3);
		// A fresh account then has nothing usable, so the same filter must show the empty view and
		// hide the list.
		UrlBuilder.token = AccountTest.register("newcomer" + System.nanoTime(), "pw");
		page.findViewById(R.id.coupon_usable).performClick();
		waitUntil(() -> MyCouponActivity.getEmptyView(page).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageUntilTheLastAlsoAfterUse() throws Exception {
		for (int i = 0; i < 25; i++)
			draw("CUP");
		final ListView list = open();
		// The first page holds 22 coupons. Scrolling to its end (first 20, 4 visible, 24 rows)
		// asks for page 2, which brings the list to 27 coupons and 29 rows. The page request
		// counts are taken before the scroll so later loads can be measured.
		assertEquals(22, MyCouponActivity.getCoupons(page).size());
		int before = count("wsusercouponlist.json?&CurrentPage=2"), third = count("wsusercouponlist.json?&CurrentPage=3");
		shadowOf(list).getOnScrollListener().onScroll(list, 20, 4, 24);
		waitUntil(() -> MyCouponActivity.getCoupons(page).size() == 27 && list.getAdapter().getCount() == 29);
		// Use starts the list again at page 1; its end loads page 2 again.
		row(list, 0).findViewById(R.id.coupon_use).performClick();
		waitUntil(() -> MyCouponActivity.getCoupons(page).size() == 22);
		shadowOf(list).getOnScrollListener().onScroll(list, 20, 4, 24);
		waitUntil(() -> MyCouponActivity.getCoupons(page).size() == 27 && list.getAdapter().getCount() == 29);
		// Scrolling to the new end must not fetch page 3. After a short sleep, page 2 was
		// requested exactly twice more and page 3 not at all.
		shadowOf(list).getOnScrollListener().onScroll(list, 25, 4, 29);
		Thread.sleep(300);
		assertEquals(before + 2, count("wsusercouponlist.json?&CurrentPage=2"));
		assertEquals(third, count("wsusercouponlist.json?&CurrentPage=3"));
	}

	@Test
	public void aCodeDrawsACouponAndAnUnknownOneShowsTheMessage() throws Exception {
		final ListView list = open();
		int requests = count("WsDrawCoupon");
		// An empty code must send no request.
		redeem("");
		assertEquals(requests, count("WsDrawCoupon"));
		// An unknown code shows the server's message as a toast.
		redeem("NOPE");
		waitUntil(() -> "No coupon has the code NOPE".equals(ShadowToast.getTextOfLatestToast()));
		redeem("TEA10");
		waitUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "You got: Tea set discount") != null);
		withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
		// After OK, the list reloads with the drawn coupon at adapter position 1, just past the
		// header.
		waitUntil(() -> list.getAdapter().getCount() == 5 && ((CouponItem) list.getAdapter().getItem(1)).title.equals("Tea set discount"));
		// With the server stopped, redeeming must show the network failure toast and close the
		// progress dialog before the server is restarted.
		server.stop();
		try {
			redeem("SHIP");
			waitUntil(() -> "Loading failed. Check the network and try again.".equals(ShadowToast.getTextOfLatestToast()) && !MyCouponActivity.getProgressDialog(page).isShowing());
		} finally {
			server.start(port());
		}
	}

	@Test
	public void aReusedDetailRowShowsItsOwnCoupon() throws Exception {
		draw("TEA10");
		draw("CUP");
		ListView list = open();
		// Passing a row built for another coupon as convertView checks that binding resets every
		// field. The subtitle is visible again, and a reused row's note is emptied.
		View reused = list.getAdapter().getView(1, row(list, 1), list);
		assertEquals(View.VISIBLE, reused.findViewById(R.id.coupon_subtitle).getVisibility());
		assertEquals("", text(list.getAdapter().getView(2, row(list, 0), list), R.id.coupon_note));
	}

	@Test
	public void useAndDeleteChangeTheCouponAndTheListRefreshes() throws Exception {
		draw("TEA10");
		draw("SHIP");
		final ListView list = open();
		// Use must mark the first coupon Used.
		row(list, 0).findViewById(R.id.coupon_use).performClick();
		waitUntil(() -> text(row(list, 0), R.id.coupon_subtitle).equals("Used"));
		// Deleting the second coupon leaves three coupons, with Free cup at adapter position 2.
		row(list, 1).findViewById(R.id.coupon_delete).performClick();
		waitUntil(() -> MyCouponActivity.getCoupons(page).size() == 3);
		assertEquals("Free cup", ((CouponItem) list.getAdapter().getItem(2)).title);
	}

	@Test
	public void theListForUseShowsTheUsableCouponsAndARowOpensItsAction() throws Exception {
		draw("TEA10");
		draw("CUP");
		// Home item 25 opens the usable coupons in an MListView. Its first row shows the discount,
		// and clicking it starts a screen for that coupon's item.
		BaseActivity list = OpeningTest.open(homeItem(25, login));
		ListView rows = MListView.getListView((MListView) list.mainLayout.getChildAt(0));
		assertEquals(3, rows.getAdapter().getCount());
		View first = rows.getAdapter().getView(0, null, rows);
		assertEquals("10.00 off", text(first, R.id.listitem_summary));
		first.performClick();
		assertEquals("Blue tea set", ((ActionItem) OpeningTest.started(list).getSerializableExtra("ActionItem")).title);
	}
}
