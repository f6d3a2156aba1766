/*
 * Reload callback that, when fired, clears the items of the given CListGridImgTxtView through its
 * static helper.
 */
package unnamed;

import cn.ralrotra.client3240662.view.CListGridImgTxtView;

public final class GridClearCallback implements VoidCallback {
    private CListGridImgTxtView gridView;

    public GridClearCallback(CListGridImgTxtView view) {
        this.gridView = view;
    }

    @Override
    public final void onReload() {
        CListGridImgTxtView.clearItems(gridView);
    }
}
