/*
 * Reacts to scrolling of the shop list. While the list moves, an empty search box loses its cursor
 * and shows its hint again, and reaching the end of the list loads the next page.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopAroundView;

public final class AroundScrollListener implements ScrollCallback {

    private WeShopAroundView aroundView;

    public AroundScrollListener(WeShopAroundView view) {
        this.aroundView = view;
    }

    @Override
    public final void onScroll(int firstItemIndex, int itemCount, int listCount) {
        ApiClient.logDebug("ShopDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(this.aroundView).getScrollState());
        if (WeShopAroundView.getScrollListener(this.aroundView).getScrollState() > 0) {
            WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);
            if(WeShopAroundView.getSearchInput(this.aroundView).getText().toString().equals("")){
                WeShopAroundView.getSearchInput(this.aroundView).setHint(R.string.hint_input);
                WeShopAroundView.getSearchHint(this.aroundView).setVisibility(View.VISIBLE);
            }
        }
        // For example a first index of 12, 8 visible rows and 20 rows in all gives 12 + 8 = 20,
        // the end; a list that fits on screen never loads more.
        if(itemCount < listCount && firstItemIndex + itemCount == listCount){
            // Remembering the first visible index keeps repeated callbacks at the same position
            // from starting a second load.
            if(firstItemIndex != WeShopAroundView.getLastFirstVisible(this.aroundView)){
                WeShopAroundView.setLastFirstVisible(this.aroundView, firstItemIndex);
                // The page count and the loading flag stop a load past the last page or while
                // another load runs.
                if(WeShopAroundView.getCurrentPage(this.aroundView) < WeShopAroundView.getPageCount(this.aroundView) && !WeShopAroundView.isLoading(this.aroundView)){
                    WeShopAroundView.setFirstLoad(this.aroundView, false);
                    WeShopAroundView.nextPage(this.aroundView);
                    new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
                }
            }
        }
    }
}
