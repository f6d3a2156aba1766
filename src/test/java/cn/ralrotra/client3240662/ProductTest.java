/*
 * Tests for the product detail page opened from homeItem(18): its data, picture gallery, quantity
 * selector, buy panel, shop block and comments. open() waits until the page's mainLayout holds one
 * child, a WeShopDetailPageView, and then until that view has its loaded detail, so each test
 * starts from a loaded product. The helpers reach parts of the view through its static getters.
 * logIn registers a new user and puts the token in UrlBuilder.token, and the delete test reopens
 * page and detail on another product.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3240662.component.MyRange;
import cn.ralrotra.client3240662.view.WeShopDetailPageView;

import unnamed.ActionItem;
import unnamed.CartEntry;
import unnamed.CommentItem;
import unnamed.DialogHelper;
import unnamed.OrderSubmitResult;
import unnamed.ShopInfo;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class ProductTest {
	private BaseActivity page;
	private WeShopDetailPageView detail;

	@Before
	public void setUp() throws Exception {
		server();
		open(homeItem(18));
	}

	private void open(Intent intent) throws Exception {
		page = OpeningTest.open(intent);
		// There are two waits: first for the detail view to be added, then for its data, since
		// getDetail stays null until loading ends.
		waitUntil(() -> page.mainLayout.getChildCount() == 1);
		detail = (WeShopDetailPageView) page.mainLayout.getChildAt(0);
		waitUntil(() -> WeShopDetailPageView.getDetail(detail) != null);
	}

	private CommentItem comment(int i) {
		return (CommentItem) WeShopDetailPageView.getCommentAdapter(detail).getItem(i);
	}

	private void logIn() throws Exception {
		UrlBuilder.token = AccountTest.register("taster" + System.nanoTime(), "pw");
	}

	private void send(String text) {
		WeShopDetailPageView.getCommentInput(detail).setText(text);
		// The send button lives on the page, so it is found there rather than in the detail view.
		page.findViewById(R.id.detail_send).performClick();
	}

	@Test
	public void productShowsItsDataAndPicturesOpenThePicturesPage() throws Exception {
		assertEquals("Blue tea set", page.titleText.getText().toString());
		assertEquals("128.00", ((android.widget.TextView) page.findViewById(R.id.detail_price)).getText().toString());
		assertEquals(3, WeShopDetailPageView.getPictureGallery(detail).getAdapter().getCount());
		assertEquals("Ann", comment(0).nickname);
		// The related block fills in after the main detail, so it is polled separately.
		waitUntil(() -> ((android.widget.TextView) page.findViewById(R.id.detail_related)).getText().length() > 0);
		WeShopDetailPageView.getPictureGallery(detail).setSelection(1);
		// The test waits for the selection to settle before clicking item 1, so the click acts on
		// the second picture.
		waitUntil(() -> WeShopDetailPageView.getPictureGallery(detail).getSelectedItemPosition() == 1);
		// Clicks position 1 with id 1 and no view; the started intent carries an ActionItem of
		// type 200002.
		WeShopDetailPageView.getPictureGallery(detail).performItemClick(null, 1, 1);
		Intent pictures = shadowOf(page).getNextStartedActivity();
		assertEquals(200002, ((ActionItem) pictures.getSerializableExtra("ActionItem")).type);
		BaseActivity shown = Robolectric.buildActivity(BaseActivity.class, pictures).setup().get();
		// The pictures page puts three children in the ScrollView's single child, one for each
		// gallery picture.
		assertEquals(3, ((android.view.ViewGroup) ((ScrollView) shown.mainLayout.getChildAt(0)).getChildAt(0)).getChildCount());
	}

	@Test
	public void quantityStaysBetweenOneAndTheMaximum() throws Exception {
		page.findViewById(R.id.detail_buy).performClick();
		MyRange range = WeShopDetailPageView.getQuantitySelector(detail);
		EditText count = MyRange.getInput(range);
		View minus = range.getChildAt(0), plus = range.getChildAt(2);
		minus.performClick();
		// Minus at 1 leaves 1, the lower bound.
		assertEquals("1", count.getText().toString());
		plus.performClick();
		assertEquals("2", count.getText().toString());
		count.setText("1234567");
		// Text over the maximum is clamped as it is set: 1234567 becomes 99999.
		assertEquals("99999", count.getText().toString());
		plus.performClick();
		// Plus at the maximum leaves 99999.
		assertEquals("99999", count.getText().toString());
		count.setText("");
		plus.performClick();
		// Plus on an empty field gives 1.
		assertEquals("1", count.getText().toString());
	}

	@Test
	public void buyOpensTheSkuPanelThenTheOrderConfirm() throws Exception {
		View buy = page.findViewById(R.id.detail_buy);
		buy.performClick();
		// The first buy click only opens the sku panel, and no order screen starts.
		assertEquals(View.VISIBLE, WeShopDetailPageView.getExpandContainer(detail).getVisibility());
		// Waits for the panel to finish expanding before the quantity is set to 3.
		waitUntil(() -> !WeShopDetailPageView.isCollapsed(detail));
		MyRange.getInput(WeShopDetailPageView.getQuantitySelector(detail)).setText("3");
		logIn();
		// The second click, now logged in, starts the order confirm screen with a WsOrderInfo that
		// holds the chosen count and sku.
		buy.performClick();
		OrderSubmitResult confirm = (OrderSubmitResult) OpeningTest.started(page).getSerializableExtra("WsOrderInfo");
		assertEquals(3, ((CartEntry) confirm.items.get(0)).count);
		assertEquals("Blue", ((CartEntry) confirm.items.get(0)).sku);
	}

	@Test
	public void shopBlockOpensItsActionsAndAsksForLogin() throws Exception {
		page.findViewById(R.id.detail_shop).performClick();
		assertEquals("Jing'an Temple Flowers", ((ShopInfo) OpeningTest.started(page).getSerializableExtra("ShopInfo")).name);
		page.findViewById(R.id.detail_owner).performClick();
		// The owner block and the owner's home block pass different hpUid params.
		assertEquals("&hpUid=70", OpeningTest.started(page).getStringExtra("ActionParam"));
		page.findViewById(R.id.detail_owner_home).performClick();
		assertEquals("&hpUid=71", OpeningTest.started(page).getStringExtra("ActionParam"));
		page.findViewById(R.id.detail_shop_item3).performClick();
		assertEquals("Trays", ((ActionItem) OpeningTest.started(page).getSerializableExtra("ActionItem")).title);
		// An empty token counts as logged out, so entering the shop starts LoginActivity instead.
		UrlBuilder.token = "";
		page.findViewById(R.id.detail_enter_shop).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void commentsAndRepliesGoToTheTopAndFailuresKeepTheText() throws Exception {
		logIn();
		send("Nice pot");
		waitUntil(() -> comment(0).content.equals("Nice pot"));
		ListView list = WeShopDetailPageView.getCommentList(detail);
		// Ann's comment is at index 1 once the new comment sits at the top; the check keeps the
		// index right if it does not.
		int ann = comment(1).nickname.equals("Ann") ? 1 : 0;
		list.getAdapter().getView(ann, null, list).findViewById(R.id.comment_reply).performClick();
		EditText input = WeShopDetailPageView.getCommentInput(detail);
		// Reply fills the input with "@Ann:", and the text sent adds " thanks" after it.
		assertEquals("@Ann:", input.getText().toString());
		send(input.getText() + " thanks");
		waitUntil(() -> comment(0).content.equals("@Ann: thanks"));
		// count must find ReplyCid=801 in at least one request, which shows the reply was tied to
		// the comment being answered.
		assertTrue(count("ReplyCid=801") > 0);
		server.failure = "Comments are closed";
		try {
			send("Again");
			waitUntil(() -> shown("Comments are closed") != null);
		} finally {
			// Reset in finally so later requests are not refused.
			server.failure = null;
		}
		// After the refusal, the input still holds the text that failed to send.
		assertEquals("Again", input.getText().toString());
	}

	@Test
	public void deletingOwnCommentFadesItOutAndShowsTheEmptyText() throws Exception {
		ActionItem cup = new ActionItem();
		// An ActionItem of type 31 for item 502 opens that product's detail page, which starts
		// with no comments.
		cup.type = 31;
		cup.sourceId = "502";
		DialogHelper.openAction(page, cup, null);
		open(shadowOf(page).getNextStartedActivity());
		assertEquals(View.VISIBLE, WeShopDetailPageView.getEmptyText(detail).getVisibility());
		logIn();
		send("Mine");
		// The check waits for both the single comment and its deletable flag, since the delete
		// control is only checked after that.
		waitUntil(() -> WeShopDetailPageView.getCommentAdapter(detail).getCount() == 1 && comment(0).deletable);
		assertEquals(View.GONE, WeShopDetailPageView.getEmptyText(detail).getVisibility());
		// The delete is clicked on the list's own laid-out row, so the test first waits for the
		// list to hold that row.
		waitUntil(() -> WeShopDetailPageView.getCommentList(detail).getChildCount() == 1);
		WeShopDetailPageView.getCommentList(detail).getChildAt(0).findViewById(R.id.comment_delete).performClick();
		// The comment leaves the adapter only after its fade, so removal is polled.
		waitUntil(() -> WeShopDetailPageView.getCommentAdapter(detail).getCount() == 0);
		assertEquals(View.VISIBLE, WeShopDetailPageView.getEmptyText(detail).getVisibility());
		// With the last comment gone, the empty text shows again with "No comments yet".
		assertEquals("No comments yet", WeShopDetailPageView.getEmptyText(detail).getText().toString());
	}
}
