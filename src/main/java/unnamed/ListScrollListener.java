/*
 * Scroll listener for CListFullView that loads the next page when the last row comes into view. It
 * shows the footer and starts the load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.CListFullView;

public final class ListScrollListener implements ScrollListener {
    private CListFullView listView;

    public ListScrollListener(CListFullView view) {
        this.listView = view;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The index is recorded even when no load starts, so repeated events at the same bottom
        // position are ignored. With 20 items and rows 15 to 19 shown, firstVisibleItem 15 passes
        // once.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListFullView.getLastScrollIndex(listView)) {
            CListFullView.setLastScrollIndex(listView, firstVisibleItem);
            // Loads only when pages remain and no load is running, and marks the load as running.

            if (CListFullView.getPage(listView) < CListFullView.getTotalPages(listView)
                && !CListFullView.isLoading(listView)) {
                CListFullView.setLoading(listView, true);
                CListFullView.prepareNextPage(listView);
                CListFullView.getFooter(listView).setVisibility(View.VISIBLE);
                new Thread(CListFullView.getLoadRunnable(listView)).start();
            }
        }
    }
}
