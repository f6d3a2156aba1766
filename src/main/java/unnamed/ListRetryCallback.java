/*
 * Reload callback that, like ListReloadCallback, calls CListFullView.reload on the view passed in.
 */
package unnamed;

import cn.ralrotra.client3240662.view.CListFullView;

public final class ListRetryCallback implements VoidCallback {
    private CListFullView listView;

    public ListRetryCallback(CListFullView view) {
        this.listView = view;
    }

    @Override
    public final void onReload() {
        CListFullView.reload(listView);
    }
}
