/*
 * Confirm callback that hands the grid's current item list to the grid's refresher when a
 * confirmation fires.
 */
package unnamed;

import cn.ralrotra.client3240662.view.CListGridImgTxtView;

public final class GridRefreshCallback implements ConfirmCallback {
    private CListGridImgTxtView gridView;

    public GridRefreshCallback(CListGridImgTxtView view) {
        this.gridView = view;
    }

    @Override
    public final void onConfirm() {
        CListGridImgTxtView.getRefresher(gridView).refresh(CListGridImgTxtView.getItems(gridView));
    }
}
