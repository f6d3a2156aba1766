/*
 * Tests the social screens reached from a product detail page, which is home cell 18, under a
 * freshly registered login. These are the shop owner's home page, the friend feed and the message
 * history. Each step clicks a view, takes the intent the page started and opens that screen with
 * OpeningTest. The server's message log then confirms that a sent message reached the server.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.OrderTest.withText;
import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
	private String login;
	private BaseActivity product;

	@Before
	public void setUp() throws Exception {
		server();
		// nanoTime makes a new user name for each setUp. The returned login serves both as the URL
		// token and as the stored login that homeItem writes before main starts.
		login = UrlBuilder.token = AccountTest.register("friend" + System.nanoTime(), "pw");
		product = OpeningTest.open(homeItem(18, login));
		// The product view must be the only child, and its detail must be non-null, meaning its
		// data has arrived before any test clicks.
		waitUntil(() -> product.mainLayout.getChildCount() == 1 && WeShopDetailPageView.getDetail((WeShopDetailPageView) product.mainLayout.getChildAt(0)) != null);
	}

	/** The shop owner's home page, opened from the product. */
	private BaseActivity ownerHome() throws Exception {
		product.findViewById(R.id.detail_owner).performClick();
		// started gives the intent the product page launched on the click, and open builds that
		// screen.
		return OpeningTest.open(OpeningTest.started(product));
	}

	private BaseActivity tap(BaseActivity page, String text) throws Exception {
		// withText finds the view under the layout that shows the text.
		withText(page.mainLayout, text).performClick();
		return OpeningTest.open(OpeningTest.started(page));
	}

	@Test
	public void theShopOwnerAndACommentersAvatarOpenTheirHomePage() throws Exception {
		BaseActivity home = ownerHome();
		// The owner's home page is titled with the owner's name and lists her intro and her
		// product.
		assertEquals("Ann", home.titleText.getText().toString());
		assertNotNull(withText(home.mainLayout, "Owner of the East shop."));
		assertNotNull(withText(home.mainLayout, "Plain cup"));
		ListView comments = WeShopDetailPageView.getCommentList((WeShopDetailPageView) product.mainLayout.getChildAt(0));
		// The comment row is built straight from the adapter, because the ListView is not laid out
		// here; clicking its avatar must start the same owner page.
		comments.getAdapter().getView(0, null, comments).findViewById(R.id.comment_avatar).performClick();
		assertNotNull(withText(OpeningTest.open(OpeningTest.started(product)).mainLayout, "Owner of the East shop."));
	}

	@Test
	public void theFriendFeedShowsBothRowKinds() throws Exception {
		BaseActivity feed = tap(ownerHome(), "Friend feed");
		final ListView rows = (ListView) feed.mainLayout.getChildAt(0);
		// Rows are filled in after the server answers, so the test waits for the adapter to hold
		// both.
		waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		// Row 0 is the kind with pictures and row 1 is the plain kind; each row is built without a
		// parent recycling view.
		View pictures = rows.getAdapter().getView(0, null, rows), plain = rows.getAdapter().getView(1, null, rows);
		// The picture row lays out one child per image, two here.
		assertEquals(2, ((ViewGroup) pictures.findViewById(R.id.grid_images)).getChildCount());
		assertNotNull(withText(pictures, "New cups arrived"));
		assertNotNull(withText(plain, "4 comments"));
		assertNotNull(withText(plain, "Tea stories"));
	}

	@Test
	public void aSentMessageJoinsTheHistoryAndTheServerKeepsIt() throws Exception {
		BaseActivity messages = tap(ownerHome(), "Messages");
		// The message list is the first child of the screen's root group.
		final ListView rows = (ListView) ((ViewGroup) messages.mainLayout.getChildAt(0)).getChildAt(0);
		waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		// A history row is a single string: the sender and text, two spaces, then the time.
		assertEquals("Ann: Hello, welcome to the East shop!  yesterday", rows.getAdapter().getItem(0));
		((android.widget.EditText) messages.findViewById(R.id.message_input)).setText("Is the blue set in stock?");
		messages.findViewById(R.id.message_send).performClick();
		// Sending adds a row to the history once the send has gone through.
		waitUntil(() -> rows.getAdapter().getCount() == 2);
		assertTrue(((String) rows.getAdapter().getItem(1)).contains("Is the blue set in stock?"));
		// The server's own message store also holds the text.
		assertTrue(server.messages.toString().contains("Is the blue set in stock?"));
	}
}
