/*
 * Applies a fetched result to a CListFullView on the UI thread. It hides the footer, clears the
 * held items on the first page, and appends the result's primary entries or, if there are none,
 * its secondary entries. Page 1 installs a new adapter, while later pages reuse the existing
 * adapter and notify it. It ends by refreshing the view and clearing the refreshing flag.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.CListFullView;

import java.util.ArrayList;

public final class ListUpdateRunnable implements Runnable {
    private CListFullView listView;

    public ListUpdateRunnable(CListFullView view) {
        this.listView = view;
    }

    @Override
    public final void run() {
        // The footer was shown when the load started, so it is hidden before the new rows appear.
        CListFullView.getFooter(listView).setVisibility(View.GONE);
        // 清除操作
        if (CListFullView.isFirstPage(listView)) {
            CListFullView.getPrimaryItems(listView).clear();
            CListFullView.getSecondaryItems(listView).clear();
        } else {
            // When only one page exists and the last held item is a PrimaryItem, the adapter is
            // pointed at the held list and notified before new entries are added.
            if (CListFullView.getPrimaryItems(listView).size() > 0 && CListFullView.getPrimaryItems(listView).get(CListFullView.getPrimaryItems(listView).size() - 1) instanceof PrimaryItem && CListFullView.getTotalPages(listView) == 1) {
                PrimaryListAdapter adapter = (PrimaryListAdapter) CListFullView.getListView(listView).getAdapter();
                adapter.items = CListFullView.getPrimaryItems(listView);
                adapter.notifyDataSetChanged();
            }
            if (CListFullView.getSecondaryItems(listView).size() > 0 && CListFullView.getSecondaryItems(listView).get(CListFullView.getSecondaryItems(listView).size() - 1) instanceof SecondaryItem && CListFullView.getTotalPages(listView) == 1) {
                SecondaryListAdapter adapter = (SecondaryListAdapter) CListFullView.getListView(listView).getAdapter();
                adapter.items = CListFullView.getSecondaryItems(listView);
                adapter.notifyDataSetChanged();
            }
        }

        // Apply items.
        if (CListFullView.getResult(listView).primaryItems.size() > 0) {
            for (PrimaryEntry item : (ArrayList<PrimaryEntry>) CListFullView.getResult(listView).primaryItems) {
                CListFullView.getPrimaryItems(listView).add(item);
            }

            // From page 2 onward the current adapter is cast and reused. Any exception, such as a
            // ClassCastException from a different adapter, is ignored and the notify is skipped.
            if (CListFullView.getPage(listView) > 1) {
                try {
                    PrimaryListAdapter adapter = (PrimaryListAdapter) CListFullView.getListView(listView).getAdapter();
                    adapter.items = CListFullView.getPrimaryItems(listView);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
            } else {
                // A fresh adapter is built over the held list itself, so later appends reach it
                // through notifyDataSetChanged.
                CListFullView.getListView(listView).setAdapter(new PrimaryListAdapter(listView, CListFullView.getContext(listView), CListFullView.getItemCallback(listView), CListFullView.getPrimaryItems(listView)));
            }
        } else if (CListFullView.getResult(listView).secondaryItems.size() > 0) {
            for (SecondaryEntry item : (ArrayList<SecondaryEntry>) CListFullView.getResult(listView).secondaryItems) {
                CListFullView.getSecondaryItems(listView).add(item);
            }

            if (CListFullView.getPage(listView) > 1) {
                try {
                    SecondaryListAdapter adapter = (SecondaryListAdapter) CListFullView.getListView(listView).getAdapter();
                    adapter.items = CListFullView.getSecondaryItems(listView);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
            } else {
                CListFullView.getListView(listView).setAdapter(new SecondaryListAdapter(listView, CListFullView.getContext(listView), CListFullView.getItemCallback(listView), CListFullView.getSecondaryItems(listView)));
            }
        }
        // 刷新
        CListFullView.refreshView(listView);
        // Cleared last, after refreshView, so the view counts as refreshing until the rows are in
        // place.
        CListFullView.setRefreshing(listView, false);
    }
}
