/*
 * Robolectric tests for a page built from native modules: setUp opens home item 3, waits for the
 * module layout to gain children and keeps the page, its content layout and its colour scheme.
 * Small helpers pick the n-th child of an exact class, read a plain colour background, build
 * article rows from the first list module, and consume the next intent the page starts. The tests
 * check how each module kind lays out its config, which action each kind of tap opens, the pressed
 * colour of an article row, and the spring back of a page pulled past its top.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ralrotra.client3240662.component.ModulePageLayout;
import cn.ralrotra.client3240662.component.MyRoller;
import cn.ralrotra.client3240662.view.ModulePageView;

import unnamed.ActionItem;
import unnamed.ColorScheme;
import unnamed.EditTextItemView;
import unnamed.GalleryPageView;
import unnamed.ListItemView;
import unnamed.MobiTool;
import unnamed.RollerItemView;
import unnamed.SingleImageItemView;
import unnamed.TextCellView;

@RunWith(RobolectricTestRunner.class)
public class NativeModuleTest {
	/**
	 * The page opened from home item 3, set fresh before each test.
	 */
	private BaseActivity page;
	/**
	 * Holds the module views as direct children; find searches only this level.
	 */
	private ModulePageLayout layout;
	/**
	 * Colours the layout applied, so stripe and divider checks compare against it instead of fixed
	 * values.
	 */
	private ColorScheme colors;

	@Before
	public void setUp() throws Exception {
		server();
		page = OpeningTest.open(homeItem(3));
		layout = (ModulePageLayout) ModulePageView.getContentLayout((ModulePageView) page.mainLayout.getChildAt(0));
		waitUntil(() -> layout.getChildCount() > 0);
		colors = ModulePageLayout.getColorScheme(layout);
	}

	/**
	 * Matches the exact runtime class, not subclasses, and counts n down over matches, so n = 1
	 * returns the second matching child.
	 */
	private <T> T find(Class<T> type, int n) {
		for (int i = 0; i < layout.getChildCount(); i++)
			if (layout.getChildAt(i).getClass() == type && n-- == 0)
				return type.cast(layout.getChildAt(i));
		// Fewer than n + 1 matching children give null.
		return null;
	}

	/**
	 * Works only for ColorDrawable backgrounds; any other kind throws ClassCastException.
	 */
	private static int background(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	/**
	 * Builds a new row view from the first list module's adapter each call, so it reflects the
	 * adapter's data, not a row on screen.
	 */
	private View articleRow(int i) {
		ListView list = find(ListItemView.class, 0).listView;
		return list.getAdapter().getView(i, null, list);
	}

	/**
	 * Waits for and consumes the page's next started intent, so consecutive calls each see a newer
	 * action.
	 */
	private String opened() throws Exception {
		return ((ActionItem) OpeningTest.started(page).getSerializableExtra("ActionItem")).title;
	}

	@Test
	public void eachModuleKindShowsWithItsConfig() throws Exception {
		View first = articleRow(0), second = articleRow(1);
		assertEquals("New tea sets", ((TextView) first.findViewById(R.id.article_title)).getText().toString());
		// Rows alternate stripe colours by position, with position 0 taking the even colour.
		assertEquals(colors.stripeColorEven, background(first));
		assertEquals(colors.stripeColorOdd, background(second));
		assertEquals(MobiTool.dipToPx(page, 64), first.findViewById(R.id.article_image).getLayoutParams().width);
		assertEquals(colors.primaryDividerColor, background(first.findViewById(R.id.divider)));
		// Grid of 2 columns, style 2: images three quarters as high as wide; the next grid hides titles.
		LinearLayout gridRow = find(LinearLayout.class, 0);
		ImageView cell = (ImageView) gridRow.getChildAt(0).findViewById(R.id.image_header);
		// Integer division as in the expected layout: a 401 px content width gives 200 px cells,
		// and 200 * 3 / 4 gives 150 px high.
		int width = ModulePageLayout.getContentWidth(layout) / 2;
		assertEquals(width * 3 / 4, cell.getLayoutParams().height);
		assertEquals(View.VISIBLE, gridRow.getChildAt(1).findViewById(R.id.title).getVisibility());
		LinearLayout hiddenTitles = find(LinearLayout.class, 1);
		assertEquals(View.GONE, hiddenTitles.getChildAt(0).findViewById(R.id.title).getVisibility());
		waitUntil(() -> count("/img/kettlecover_32x32.png") > 0);
		ListView texts = find(ListItemView.class, 1).listView;
		assertEquals("Repairs", ((TextView) texts.getAdapter().getView(0, null, texts).findViewById(R.id.title)).getText().toString());
		// The third LinearLayout holds text cells; child 1 is Rice with its own configured text
		// colour.
		TextCellView rice = (TextCellView) find(LinearLayout.class, 2).getChildAt(1);
		assertEquals("Rice", rice.textView.getText().toString());
		assertEquals(0xff2a7ae2, rice.textView.getCurrentTextColor());
		assertNotNull(find(SingleImageItemView.class, 0));
		MyRoller roller = find(RollerItemView.class, 0).roller;
		assertEquals(2, roller.getChildCount());
		assertEquals("Search", find(EditTextItemView.class, 0).titleView.getText().toString());
		assertEquals(3, find(GalleryPageView.class, 0).gallery.getAdapter().getCount());
		// The banner module is expected as the layout's last child.
		assertNotNull(layout.getChildAt(layout.getChildCount() - 1).findViewById(R.id.module_banner));
	}

	@Test
	public void galleryMovesDotsAndEntriesOpenTheirActions() throws Exception {
		final GalleryPageView gallery = find(GalleryPageView.class, 0);
		gallery.gallery.setSelection(2);
		// The page dots follow the gallery selection through its listener, hence the wait.
		waitUntil(() -> gallery.pointPage.getPageIndex() == 2);
		// Each tap is followed by opened(), which consumes the started intent, so every assertion
		// sees only the action of the tap just before it.
		articleRow(1).performClick();
		assertEquals("Delivery", opened());
		find(LinearLayout.class, 0).getChildAt(0).performClick();
		assertEquals("Products", opened());
		ListView texts = find(ListItemView.class, 1).listView;
		// The text list opens its action through a ListView item click, not a click on the row
		// view.
		texts.performItemClick(null, 0, 0);
		assertEquals("Repairs", opened());
		find(LinearLayout.class, 2).getChildAt(0).performClick();
		assertEquals("Products", opened());
		gallery.gallery.performItemClick(null, 0, 0);
		assertEquals("Our story", opened());
	}

	@Test
	public void pressedArticleShowsPressedColourThenItsStripe() throws Exception {
		View row = articleRow(1);
		long now = SystemClock.uptimeMillis();
		// While pressed the row shows cyan_blue; on release it returns to the odd stripe because
		// position 1 is odd.
		row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(page.getResources().getColor(R.color.cyan_blue), background(row));
		row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(colors.stripeColorOdd, background(row));
	}

	@Test
	public void aPageDraggedPastItsTopSpringsBack() throws Exception {
		// Touches go to the layout's parent, while the offset is read from the layout itself.
		View scroll = (View) layout.getParent();
		long now = SystemClock.uptimeMillis();
		scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// A 200 px drag down moves the content only 100 px, half the finger distance, shown as
		// scrollY -100.
		scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 205, 0));
		assertEquals(-100, layout.getScrollY());
		scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 205, 0));
		// After release the layout animates back, and a second of main-looper time lets it reach
		// 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, layout.getScrollY());
	}
}
