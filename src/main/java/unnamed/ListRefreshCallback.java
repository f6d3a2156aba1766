/*
 * Confirm callback that calls refreshView on the CListFullView it was built with.
 */
package unnamed;

import cn.ralrotra.client3240662.view.CListFullView;

public final class ListRefreshCallback implements ConfirmCallback {
    private CListFullView listView;

    public ListRefreshCallback(CListFullView view) {
        this.listView = view;
    }

    @Override
    public final void onConfirm() {
        CListFullView.refreshView(listView);
    }
}
