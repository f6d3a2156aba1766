/*
 * Robolectric tests for the list, grid and feed screens opened from home items 7 to 11, run
 * against the server that setUp prepares. open waits for the page's single content view, and find
 * picks the first view of a type depth-first. pageThrough reports scrolls to the end of the list
 * so that each further page must load. Request counts read from the server show which pages and
 * filters were asked for. The error test switches the server to a failure text or stops it,
 * restores it in finally, and then checks that retry shows the list.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3240662.component.XListView;

import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class ListTest {

	@Before
	public void setUp() throws Exception {
		server();
	}

	/**
	 * Opens the home item numbered cell and returns the page's content view once the main layout
	 * holds exactly one child.
	 */
	private static View open(int cell) throws Exception {
		final BaseActivity page = OpeningTest.open(homeItem(cell));
		waitUntil(() -> page.mainLayout.getChildCount() == 1);
		return page.mainLayout.getChildAt(0);
	}

	/**
	 * Returns view itself when it matches, otherwise the first match found depth-first in child
	 * order, or null when the subtree has none.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (find(((ViewGroup) view).getChildAt(i), type) != null)
				return find(((ViewGroup) view).getChildAt(i), type);
		return null;
	}

	/** Scrolls to the end of each page in turn; the list must grow to every count, then stop. */
	private static void pageThrough(final AbsListView list, int footer, int... counts) throws Exception {
		// Rows leave out the footer items at the end of the adapter and read -1 while no adapter
		// is set: with footer 1, an adapter count of 11 means 10 rows.
		final Callable<Integer> rows = () -> list.getAdapter() == null ? -1 : list.getAdapter().getCount() - footer;
		for (int i = 0; i < counts.length; i++) {
			final int count = counts[i];
			waitUntil(() -> rows.call() == count);
			int total = list.getAdapter().getCount();
			// Reports the last five of total items as visible, which is the end of the list, and
			// that is what should load the next page.
			AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
			scroll.onScroll(list, total - 5, 5, total);
			scroll.onScroll(list, total - 5, 5, total);
		}
		// After the last scroll the test pauses 300 ms, and the row count must then still equal
		// the final count, so no page past the last is added.
		Thread.sleep(300);
		waitUntil(() -> rows.call() == counts[counts.length - 1]);
	}

	@Test
	public void eachListKindShowsPageOneAndPagesToTheLast() throws Exception {
		// Cell 7 pages through 10, 20 and then 25 rows, which is three page requests, so
		// /list/Items is counted three more times.
		int before = count("/list/Items");
		pageThrough(find(open(7), XListView.class), 1, 10, 20, 25);
		assertEquals(before + 3, count("/list/Items"));
		pageThrough(find(open(8), XListView.class), 1, 10, 20, 25);
		pageThrough(find(open(10), GridView.class), 0, 10, 20, 25);
		pageThrough(find(open(11), XListView.class), 1, 10, 20, 25);
		// Cell 9 first shows two category cells; picking the second leads to a grid with no footer
		// that pages through 12, 24 and 30.
		View grid = open(9);
		LinearLayout tabs = (LinearLayout) ((ViewGroup) grid).getChildAt(0);
		GridView cells = find(grid, GridView.class);
		waitUntil(() -> cells.getAdapter() != null && cells.getAdapter().getCount() == 2);
		cells.getAdapter().getView(1, null, cells).performClick();
		pageThrough(cells, 0, 12, 24, 30);
		// Paging must not add tabs: the strip keeps its two entries.
		assertEquals(2, tabs.getChildCount());
	}

	@Test
	public void gridFilterShowsItsCategoryAndTabSelects() throws Exception {
		View grid = open(9);
		final GridView cells = find(grid, GridView.class);
		waitUntil(() -> cells.getAdapter() != null && cells.getAdapter().getCount() == 2);
		// The first category cell filters: its grid shows 12 cells, and its request carries
		// FilterID=red.
		cells.getAdapter().getView(0, null, cells).performClick();
		waitUntil(() -> cells.getAdapter().getCount() == 12);
		assertTrue(count("FilterID=red") > 0);
		LinearLayout tabs = (LinearLayout) ((ViewGroup) grid).getChildAt(0);
		TextView second = (TextView) tabs.getChildAt(1).findViewById(R.id.tab_text);
		// Clicking the second tab's text brings back the two cells, marks that tab with the
		// selected colour and sends New=1.
		second.performClick();
		waitUntil(() -> cells.getAdapter().getCount() == 2);
		TextView selected = (TextView) ((LinearLayout) ((ViewGroup) grid).getChildAt(0)).getChildAt(1).findViewById(R.id.tab_text);
		assertEquals(grid.getResources().getColor(R.color.tab_selected), selected.getCurrentTextColor());
		assertTrue(count("New=1") > 0);
	}

	/**
	 * Title of the ActionItem carried by the last activity started from the view's activity.
	 */
	private static String opened(View from) throws Exception {
		return ((ActionItem) OpeningTest.started((android.app.Activity) from.getContext()).getSerializableExtra("ActionItem")).title;
	}

	@Test
	public void rowsAndCellsOpenTheirActions() throws Exception {
		View simple = open(7);
		final ListView list = find(simple, XListView.class);
		waitUntil(() -> list.getAdapter().getCount() > 1);
		// Position 2 is the third row, so it opens Notice 3; grid position 1 likewise opens
		// Picture 2.
		list.performItemClick(null, 2, 2);
		assertEquals("Notice 3", opened(simple));
		View pictures = open(10);
		final GridView grid = find(pictures, GridView.class);
		waitUntil(() -> grid.getAdapter().getCount() > 1);
		grid.performItemClick(null, 1, 1);
		assertEquals("Picture 2", opened(pictures));
		View feed = open(11);
		final ListView posts = find(feed, XListView.class);
		waitUntil(() -> posts.getAdapter().getCount() > 2);
		// Feed rows are clicked through views built by the adapter: row 1 opens Friend 2, and row
		// 0 shows its comment count.
		View post = posts.getAdapter().getView(1, null, posts);
		post.performClick();
		assertEquals("Friend 2", opened(feed));
		assertEquals("Comments: 1", ((TextView) posts.getAdapter().getView(0, null, posts).findViewById(R.id.messageBoxMore)).getText().toString());
		// The post's content image opens the image preview activity rather than the post's action.
		post.findViewById(R.id.contentImage).performClick();
		Intent image = OpeningTest.started((android.app.Activity) feed.getContext());
		assertEquals(ImageViewDialogActivity.class.getName(), image.getComponent().getClassName());
	}

	@Test
	public void failuresShowTheMessageAndRetryShowsTheList() throws Exception {
		Intent full = homeItem(8);
		// Makes the server fail with this text; it is cleared in finally, so it cannot reach the
		// retry or later tests.
		server.failure = "Closed for stocktaking";
		final BaseActivity closed;
		try {
			closed = OpeningTest.open(full);
			waitUntil(() -> shown("Closed for stocktaking") != null);
		} finally {
			server.failure = null;
		}
		// The failure text is shown in a dialog whose first item is Retry; choosing it reloads the
		// list to 11 adapter items, that is 10 rows and the footer.
		assertEquals("Retry", shadowOf(shown("Closed for stocktaking")).getItems()[0]);
		shadowOf(shown("Closed for stocktaking")).clickOnItem(0);
		final ListView again = find(closed.mainLayout, XListView.class);
		waitUntil(() -> again.getAdapter() != null && again.getAdapter().getCount() == 11);
		// A stopped server gives Connection refused instead; the positive button retries after the
		// restart.
		server.stop();
		final BaseActivity page;
		try {
			page = OpeningTest.open(full);
			waitUntil(() -> shown("Connection refused") != null);
		} finally {
			server.start(port());
		}
		shown("Connection refused").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		final ListView rows = find(page.mainLayout, XListView.class);
		waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 11);
	}

	@Test
	public void homeButtonBringsMainToFront() throws Exception {
		View simple = open(7);
		find(simple, Button.class).performClick();
		Intent intent = OpeningTest.started((android.app.Activity) simple.getContext());
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		// The flags must be exactly clear-top plus single-top, so an existing main is brought to
		// the front instead of a new one being stacked.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
	}
}
