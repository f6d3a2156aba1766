/*
 * Paging trigger for a CListView; all the state it reads and writes (last position, current and
 * total pages, loading-more flag) lives on the view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.CListView;

public final class ListLoadMoreListener implements ScrollListener {
    private CListView listView;

    public ListLoadMoreListener(CListView _listView) {
        this.listView = _listView;
    }

    // Starts loading the next page once the list has been scrolled to its end
    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount,
                        int totalItemCount) {
        // Example: 20 rows, 6 visible, first at 14 gives 14 + 6 = 20, the end; storing 14 as last
        // position keeps repeated callbacks at that spot from firing again, and a list that fits
        // on screen never triggers.
        if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListView.getLastPosition(listView))) {
            CListView.setLastPosition(this.listView, firstVisibleItem);
            if ((CListView.getCurrentPage(listView) < CListView.getTotalPages(listView)) && (!CListView.isLoadingMore(listView))) {
                CListView.setLoadingMore(this.listView, true);
                CListView.showLoadMore(this.listView);
                CListView.getLoadMoreView(this.listView).setVisibility(View.VISIBLE);
                new Thread(CListView.getLoadRunnable(this.listView)).start();
            }
        }
    }
}
