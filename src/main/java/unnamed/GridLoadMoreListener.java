/*
 * Scroll listener that starts loading the next page of a CListGridImgTxtView when the user reaches
 * the bottom. It shows the grid's loading view and runs its load runnable on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3240662.view.CListGridImgTxtView;

public final class GridLoadMoreListener implements AbsListView.OnScrollListener {
    private CListGridImgTxtView gridView;

    public GridLoadMoreListener(CListGridImgTxtView view) {
        this.gridView = view;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // All five tests must pass: the content overflows the screen, the last row is visible,
        // this first index has not already triggered, pages remain, and no load is running. For
        // example, 20 items with rows 12 to 19 visible on page 1 of 3 starts a load.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount
                && firstVisibleItem != CListGridImgTxtView.getLastScrollIndex(gridView)
                && CListGridImgTxtView.getPage(gridView) < CListGridImgTxtView.getTotalPages(gridView)
                && !CListGridImgTxtView.isLoading(gridView)) {
            CListGridImgTxtView.setLastScrollIndex(gridView, firstVisibleItem);
            // The loading flag is set first, so a second scroll event starts no second fetch.
            CListGridImgTxtView.setLoading(gridView, true);
            CListGridImgTxtView.prepareNextPage(gridView);
            CListGridImgTxtView.getLoadingView(gridView).show();
            new Thread(CListGridImgTxtView.getLoadRunnable(gridView)).start();
        }
    }
}
