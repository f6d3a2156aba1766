/*
 * Reload callback that forwards to CListFullView.reload for the list view given at construction.
 */
package unnamed;

import cn.ralrotra.client3240662.view.CListFullView;

public final class ListReloadCallback implements VoidCallback {
    private CListFullView listView;

    public ListReloadCallback(CListFullView view) {
        this.listView = view;
    }

    @Override
    public final void onReload() {
        CListFullView.reload(listView);
    }
}
