/*
 * Tapping the search box shows its cursor and removes both hints, undoing what the editor action
 * and scroll listeners do when the box is left empty.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopAroundView;

public final class AroundSearchClickListener implements View.OnClickListener {
    private WeShopAroundView aroundView;

    public AroundSearchClickListener(WeShopAroundView view) {
        this.aroundView = view;
    }

    @Override
    public final void onClick(View v) {
        WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(true);
        WeShopAroundView.getSearchInput(this.aroundView).setHint(null);
        WeShopAroundView.getSearchHint(this.aroundView).setVisibility(View.GONE);
    }
}
