package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3240662.component.XListView;
import cn.ralrotra.client3240662.view.WeShopCommentListView;

import unnamed.CommentItem;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class CommentListTest {
	private BaseActivity page;
	private WeShopCommentListView comments;

	@Before
	public void setUp() throws Exception {
		server();
	}

	/**
	 * Waits until the comment view is the page's only child and has loaded rows.
	 */
	private void open(int cell) throws Exception {
		page = OpeningTest.open(homeItem(cell));
		waitUntil(() -> page.mainLayout.getChildCount() == 1);
		comments = (WeShopCommentListView) page.mainLayout.getChildAt(0);
		waitUntil(() -> WeShopCommentListView.getCommentAdapter(comments).getCount() > 0);
	}

	private int rows() {
		return WeShopCommentListView.getCommentAdapter(comments).getCount();
	}

	private CommentItem comment(int i) {
		return WeShopCommentListView.getCommentItems(comments).get(i);
	}

	/** Where the first sample comment is: after those posted before. */
	private int guest() {
		int i = 0;
		// Throws once i passes the end if no Guest 1 is present.
		while (!comment(i).nickname.equals("Guest 1"))
			i++;
		return i;
	}

	private View row(int i) {
		XListView list = WeShopCommentListView.getListView(comments);
		// No recycled view is passed, so each call builds a fresh row.
		return list.getAdapter().getView(i, null, list);
	}

	private void logIn() throws Exception {
		// A fresh name each time, so registering never meets a taken name and each login is a new
		// user.
		UrlBuilder.token = AccountTest.register("critic" + System.nanoTime(), "pw");
	}

	private void send(String text) {
		WeShopCommentListView.getCommentInput(comments).setText(text);
		page.findViewById(R.id.comment_send).performClick();
	}

	private void filter() {
		page.findViewById(R.id.comment_filter).performClick();
	}

	private int levelIcon(View row) {
		ImageView icon = (ImageView) row.findViewById(R.id.comment_identity_icon);
		// 0 when the icon is hidden, else the resource its drawable came from.
		return icon.getVisibility() == View.VISIBLE ? shadowOf(icon.getDrawable()).getCreatedFromResId() : 0;
	}

	private int filterIcon() {
		return shadowOf(WeShopCommentListView.getFilterButton(comments).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void commentsOpenOnPageOneAndScrollToTheLastPage() throws Exception {
		open(26);
		// A page holds 20 comments.
		assertEquals(20, rows());
		assertEquals("Tea note 1", comment(guest()).content);
		XListView list = WeShopCommentListView.getListView(comments);
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		// first plus visible reaches the total, 16 + 5 = 21, which is the end of the list, so page
		// two loads.
		scroll.onScroll(list, 16, 5, 21);
		waitUntil(() -> rows() == 40);
		scroll.onScroll(list, 36, 5, 41);
		// The next end loads a last, shorter page and sets lastPage.
		waitUntil(() -> list.lastPage && rows() > 40);
		// Once lastPage is set, reaching the end again sends no WsCommentList request.
		int requests = count("WsCommentList");
		scroll.onScroll(list, rows() - 4, 5, rows() + 1);
		scroll.onScroll(list, rows() - 4, 5, rows() + 1);
		Thread.sleep(200);
		assertEquals(requests, count("WsCommentList"));
	}

	@Test
	public void sentCommentsAndRepliesGoOnTop() throws Exception {
		open(26);
		logIn();
		send("Fine leaves");
		waitUntil(() -> comment(0).content.equals("Fine leaves"));
		EditText input = WeShopCommentListView.getCommentInput(comments);
		assertEquals("", input.getText().toString());
		// A new comment's row shows no level icon.
		assertEquals(0, levelIcon(row(0)));
		row(guest()).findViewById(R.id.comment_reply).performClick();
		assertEquals("@Guest 1:", input.getText().toString());
		send(input.getText() + " agreed");
		waitUntil(() -> comment(0).content.equals("@Guest 1: agreed"));
		// The reply carries Guest 1's user id 80 and comment id 601.
		assertEquals(1, count("ReplyUid=80&ReplyCid=601&"));
		// The text no longer starts with the reply prefix, so it goes as a plain comment with both
		// reply ids 0.
		row(guest()).findViewById(R.id.comment_reply).performClick();
		send("Not a reply");
		waitUntil(() -> comment(0).content.equals("Not a reply"));
		assertEquals(1, count("Content=Not+a+reply&ReplyUid=0&ReplyCid=0&"));
	}

	@Test
	public void aRefusedCommentShowsTheServersMessageAndKeepsTheText() throws Exception {
		open(26);
		logIn();
		// While failure is set, the server refuses. finally clears it for later steps.
		server.failure = "Comments are closed";
		try {
			send("Too late");
			waitUntil(() -> shown("Comments are closed") != null);
		} finally {
			server.failure = null;
		}
		// A refused comment keeps its text in the input.
		assertEquals("Too late", WeShopCommentListView.getCommentInput(comments).getText().toString());
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertFalse(dialog().isShowing());
	}

	@Test
	public void mineShowsOnlyOwnCommentsThenAllAgain() throws Exception {
		open(26);
		logIn();
		send("My own note");
		waitUntil(() -> comment(0).content.equals("My own note"));
		filter();
		// Mine shows only the own comment, marked deletable, and the filter icon turns selected.
		waitUntil(() -> rows() == 1 && filterIcon() == R.drawable.all_comment_selected);
		assertTrue(comment(0).deletable);
		filter();
		waitUntil(() -> rows() == 20 && filterIcon() == R.drawable.all_comment_not_selected);
		// A new user has no comments, so Mine is refused with a toast and the list stays on all
		// with 20 rows.
		logIn();
		filter();
		waitUntil(() -> "You have no reviews yet".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(WeShopCommentListView.isSelfOnly(comments));
		assertEquals(20, rows());
		assertFalse(WeShopCommentListView.getProgressDialog(comments).isShowing());
	}

	@Test
	public void aRefusedFilterKeepsItsModeAndTheNextChangesTheRowsOnTheUiThread() throws Exception {
		open(26);
		logIn();
		send("Mine still");
		waitUntil(() -> comment(0).content.equals("Mine still"));
		server.failure = "Busy";
		try {
			filter();
			// A refused filter only closes the progress dialog and keeps the mode on all.
			waitUntil(() -> !WeShopCommentListView.getProgressDialog(comments).isShowing());
		} finally {
			server.failure = null;
		}
		filter();
		// Until the main looper runs, the shown rows stay as they are.
		for (int i = 0; i < 50 && rows() != 1; i++)
			Thread.sleep(20);
		// 21 is the 20 sample rows plus the one just sent.
		assertEquals(21, rows());
		waitUntil(() -> rows() == 1 && comment(0).content.equals("Mine still"));
	}

	@Test
	public void afterMineAndAllAgainTheEndLoadsPageTwo() throws Exception {
		open(26);
		XListView list = WeShopCommentListView.getListView(comments);
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		scroll.onScroll(list, 16, 5, 21);
		waitUntil(() -> rows() == 40);
		logIn();
		send("Page two again");
		waitUntil(() -> comment(0).content.equals("Page two again"));
		filter();
		waitUntil(() -> rows() == 1);
		filter();
		waitUntil(() -> rows() == 20 && !WeShopCommentListView.getProgressDialog(comments).isShowing());
		// Back on all, paging restarts, so the end loads page two again, not page three.
		scroll.onScroll(list, 16, 5, 21);
		waitUntil(() -> rows() == 40);
	}

	@Test
	public void deletingOwnCommentFadesItOut() throws Exception {
		open(26);
		logIn();
		send("Short-lived");
		XListView list = WeShopCommentListView.getListView(comments);
		waitUntil(() -> list.getChildCount() > 0 && ((TextView) list.getChildAt(0).findViewById(R.id.comment_detail)).getText().toString().equals("Short-lived"));
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.comment_like_button).getVisibility());
		// Own rows show the like button, which deletes; other rows hide it.
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.comment_like_button).getVisibility());
		CommentItem own = comment(0), next = comment(1);
		list.getChildAt(0).findViewById(R.id.comment_like_button).performClick();
		// The row is gone once the next comment moves to index 0.
		waitUntil(() -> comment(0) == next);
		assertFalse(WeShopCommentListView.getCommentItems(comments).contains(own));
	}

	@Test
	public void deletingACommentScrolledOutOfViewRemovesIt() throws Exception {
		open(26);
		logIn();
		send("Scrolled away");
		XListView list = WeShopCommentListView.getListView(comments);
		waitUntil(() -> list.getChildCount() > 0 && ((TextView) list.getChildAt(0).findViewById(R.id.comment_detail)).getText().toString().equals("Scrolled away"));
		CommentItem own = comment(0);
		list.getChildAt(0).findViewById(R.id.comment_like_button).performClick();
		// Scrolled so the deleted row has no view, yet it must still be removed.
		list.setSelection(15);
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
		assertEquals(15, list.getFirstVisiblePosition());
		waitUntil(() -> !WeShopCommentListView.getCommentItems(comments).contains(own));
	}

	@Test
	public void albumCommentsTakeApprovalsAfterLogin() throws Exception {
		open(27);
		View row = row(0);
		// Album comments, from cell 27, have no reply button and a star level icon.
		assertEquals(View.GONE, row.findViewById(R.id.comment_reply).getVisibility());
		assertEquals(R.drawable.ws_ic_star, levelIcon(row));
		// Tapping the avatar here logs nothing under DialogHelper.
		int logs = ShadowLog.getLogsForTag("DialogHelper").size();
		row.findViewById(R.id.comment_icon).performClick();
		assertEquals(logs, ShadowLog.getLogsForTag("DialogHelper").size());
		// With no token, approving opens the login screen instead.
		UrlBuilder.token = "";
		row.findViewById(R.id.comment_approval_layout).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		logIn();
		int approvals = comment(0).approvalCount;
		row.findViewById(R.id.comment_approval_layout).performClick();
		waitUntil(() -> "Thanks for your approval".equals(ShadowToast.getTextOfLatestToast()));
		// The shown count rises by one at once.
		assertEquals("Approvals: " + (approvals + 1), ((TextView) row.findViewById(R.id.comment_like_count)).getText().toString());
	}

	@Test
	public void avatarOpensTheUsersHomePage() throws Exception {
		open(26);
		// Guest 1 shows the V level icon, and its avatar asks for the home page of user 80.
		assertEquals(R.drawable.ws_ic_v, levelIcon(row(guest())));
		row(guest()).findViewById(R.id.comment_icon).performClick();
		waitUntil(() -> count("WsHomePage.json?&hpUid=80") > 0);
	}
}
