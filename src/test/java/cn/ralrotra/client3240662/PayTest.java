/*
 * Tests for the pay screen and the pay list. setUp registers a payer, stores its login in both
 * OrderTest.login and UrlBuilder.token, submits a filled cart, and opens WeShopPayActivity from
 * the pay action in the submit answer by way of a plain BaseActivity and DialogHelper.openAction.
 * The order field holds that order's JSON object inside server.orders, so a test can change what
 * the server reports for it. resultPage waits for the pay screen to finish and checks the screen
 * it started next.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.OrderTest.withText;
import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import alipay.AlipayClient;
import unnamed.ActionItem;
import unnamed.DialogHelper;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private WeShopPayActivity pay;
	private JSONObject order;

	/** An order made on the server, and its pay screen opened by its pay action. */
	@Before
	public void setUp() throws Exception {
		server();
		// The chained assignment puts the same login in both places, so OrderTest.call and the
		// screens send the same user.
		OrderTest.login = UrlBuilder.token = AccountTest.register("payer" + System.nanoTime(), "pw");
		// The submit answer's "pay" object becomes the ActionItem that the pay screen is opened
		// with.
		ActionItem payAction = new ActionItem(OrderTest.call("WsOrderSubmit", OrderTest.fillCart()).getObject("pay"));
		order = server.orders.getJSONObject(server.orders.length() - 1);
		// A host page that openAction starts the pay screen from; the started intent is then used
		// to build WeShopPayActivity directly.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("isExtends", true)).setup().get();
		DialogHelper.openAction(page, payAction, null);
		pay = Robolectric.buildActivity(WeShopPayActivity.class, OpeningTest.started(page)).setup().get();
	}

	private void tap(String text) {
		// Searches the whole window's decor view rather than a main layout, and clicks the first
		// view whose text starts with the given text.
		withText(pay.getWindow().getDecorView(), text).performClick();
	}

	private Intent resultPage(boolean paid) throws Exception {
		waitUntil(() -> pay.isFinishing());
		Intent page = shadowOf(pay).getNextStartedActivity();
		assertEquals(200003, ((ActionItem) page.getSerializableExtra("ActionItem")).type);
		// The default is !paid, so a missing buyok extra fails the check in both cases.
		assertEquals(paid, page.getBooleanExtra("buyok", !paid));
		assertNotNull(withText(OpeningTest.open(page).mainLayout, paid ? "Payment done" : "The order is not paid"));
		return page;
	}

	@Test
	public void theProviderAnswersUnpaidSoItsMessageShowsAndTheOrderStaysUnpaid() throws Exception {
		tap("Alipay");
		// Without answerPaidForTest(true), choosing Alipay leads to the cancel message, and the
		// screen stays open.
		waitUntil(() -> shown("You cancelled the payment.") != null);
		assertFalse(pay.isFinishing());
		// The server still reports the order as unpaid after the cancelled attempt.
		assertFalse(OrderTest.call("WsOrderPayCheck", "TID=" + order.getString("tid")).optBoolean("paid"));
	}

	@Test
	public void aPaidAnswerEndsOnTheResultPageWithTheCallersCode() throws Exception {
		AlipayClient.answerPaidForTest(true);
		try {
			tap("Alipay");
			resultPage(true);
			assertEquals(60235, shadowOf(pay).getResultCode());
		} finally {
			// Reset in finally because the setting is static and would carry into later tests.
			AlipayClient.answerPaidForTest(false);
		}
	}

	@Test
	public void paidAsksTheServerWhichKnowsOnlyWhatATestPaid() throws Exception {
		tap("Paid?");
		// Each "Paid?" tap asks for confirmation first, and only the positive button sends the
		// check.
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		waitUntil(() -> "The order is not paid yet.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(pay.isFinishing());
		// order is the same JSONObject stored in server.orders, so setting paid here changes the
		// server's answer to the next check.
		order.put("paid", true);
		tap("Paid?");
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		// The result page started after a paid check carries ResultCode 60235.
		assertEquals(60235, resultPage(true).getIntExtra("ResultCode", 0));
	}

	@Test
	public void leavingAsksFirstThenShowsTheOrderUnpaid() throws Exception {
		tap("Leave");
		// The first tap only opens the question; the screen ends after the positive button, with
		// result code 1 and the unpaid page.
		assertFalse(pay.isFinishing());
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		resultPage(false);
		assertEquals(1, shadowOf(pay).getResultCode());
	}

	@Test
	public void thePayListShowsItsTypesAndAFailingServerPaysNothing() throws Exception {
		final PaylistActivity list = Robolectric.buildActivity(PaylistActivity.class, homeItem(22, OrderTest.login)).setup().get();
		assertNotNull(withText(list.getWindow().getDecorView(), "UnionPay"));
		withText(list.getWindow().getDecorView(), "UnionPay").performClick();
		// A UnionPay choice shows a retry question about the missing plugin rather than contacting
		// the server.
		waitUntil(() -> shown("The UnionPay plugin is not installed. Try again?") != null);
		server.failure = "Payments are closed";
		try {
			withText(list.getWindow().getDecorView(), "Alipay").performClick();
			// A server refusal shows the server's own message.
			waitUntil(() -> shown("Payments are closed") != null);
		} finally {
			server.failure = null;
		}
		// With the server stopped, the shown text starts with "Loading failed", and the list stays
		// open after all three failures.
		server.stop();
		try {
			withText(list.getWindow().getDecorView(), "Alipay").performClick();
			waitUntil(() -> shown("Loading failed") != null);
		} finally {
			server.start(port());
		}
		assertFalse(list.isFinishing());
	}
}
