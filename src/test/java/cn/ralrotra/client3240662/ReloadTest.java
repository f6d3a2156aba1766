package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.ralrotra.client3240662.view.CListFullView;
import cn.ralrotra.client3240662.view.CListGridImgTxtView;
import cn.ralrotra.client3240662.view.ContentShowView;
import cn.ralrotra.client3240662.view.ModulePageView;
import cn.ralrotra.client3240662.view.PersonDetailPageView;

@RunWith(RobolectricTestRunner.class)
public class ReloadTest {

	@Before
	public void setUp() throws Exception {
		server();
	}

	/**
	 * Opens the cell's screen; a child's result 2 asks the server again, and coming back to the
	 * screen asks nothing and puts back the title when the view has one of its own.
	 */
	private static BaseActivity reloadsAndComesBack(int cell, final String request, String title, final Predicate<View> idle) throws Exception {
		// The count is taken before the home screen and this screen start, so the wait below needs
		// a request made after this point, not one left from an earlier call in the same test.
		final int first = count(request);
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, homeItem(cell)).setup();
		final BaseActivity page = controller.get();
		// The null check is needed because mainLayout may still be empty while the screen builds;
		// getChildAt then gives null.
		final Predicate<View> shown = v -> v != null && idle.test(v);
		waitUntil(() -> count(request) > first && shown.test(page.mainLayout.getChildAt(0)));
		final int loaded = count(request);
		// Result code 2 with no data intent is what triggers the reload.
		page.onActivityResult(60234, 2, null);
		// The article reader is not waited on for a new request; the test instead checks at the
		// end that its web view was reloaded once.
		if (!(page.mainLayout.getChildAt(0) instanceof ContentShowView))
			waitUntil(() -> count(request) > loaded && shown.test(page.mainLayout.getChildAt(0)));
		int reloaded = count(request);
		// The title is overwritten so that the check after the restart proves resume set it again,
		// not that it was never changed.
		page.titleText.setText("elsewhere");
		// Goes through a full stop and restart on the same activity instance, without recreating
		// it.
		controller.pause().stop().restart().start().resume();
		assertEquals(reloaded, count(request));
		if (title != null)
			assertEquals(title, page.titleText.getText().toString());
		return page;
	}

	@Test
	public void eachViewReloadsOnResultTwoAndShowsItsStateAgainOnComingBack() throws Exception {
		// Each predicate reads the view's own state, such as an adapter set, items present or a
		// loading flag cleared, to tell when the first load has finished.
		reloadsAndComesBack(8, "ListID=offers", null, v -> CListFullView.getListView((CListFullView) v).getAdapter() != null && !CListFullView.isLoading((CListFullView) v));
		reloadsAndComesBack(10, "ListID=pictures", null, v -> CListGridImgTxtView.getItems((CListGridImgTxtView) v).size() > 0);
		reloadsAndComesBack(3, "id=catalogue", null, v -> ModulePageView.getContentLayout((ModulePageView) v).getChildCount() > 0 && !ModulePageView.isLoading((ModulePageView) v));
		reloadsAndComesBack(11, "ListID=friends", "Friends", v -> PersonDetailPageView.getDetailData((PersonDetailPageView) v) != null && !PersonDetailPageView.isLoading((PersonDetailPageView) v));
		// For feedback the view is loaded once the group inside its first child has rows.
		reloadsAndComesBack(4, "&ActionID=40&", "Feedback", v -> ((ViewGroup) ((ViewGroup) v).getChildAt(0)).getChildCount() > 0);
		// The article counts as loaded when its loading flag is off and its HTML has reached the
		// web view through loadDataWithBaseURL.
		BaseActivity article = reloadsAndComesBack(5, "&ID=50&Page=1", "A winter of tea", v -> !((ContentShowView) v).loading && shadowOf(((ContentShowView) v).webView).getLastLoadDataWithBaseURL() != null);
		// Exactly one web view reload, which came from the result-2 call.
		assertEquals(1, shadowOf(((ContentShowView) article.mainLayout.getChildAt(0)).webView).getReloadInvocations());
	}
}
