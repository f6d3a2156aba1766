/*
 * Reads the result that the load runnable stored on the view, so it must run after that store. The
 * adapter keeps the shop list by reference, so appending the result's shops is enough for
 * notifyDataSetChanged to show them. A refused result only shows its status message and leaves the
 * shops and the loading flag unchanged.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopAroundView;

/**
 * UI-thread step after a shop load: updates paging, appends the shops, creates or refreshes the
 * adapter and applies extra data.
 */
public final class AroundShopsUpdateRunnable implements Runnable {
    private WeShopAroundView aroundView;

    public AroundShopsUpdateRunnable(WeShopAroundView view) {
        this.aroundView = view;
    }

    @Override
    public final void run() {
        ApiClient.logDebug("ShopDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.aroundView).size());
        if (WeShopAroundView.getResult(this.aroundView).status.success) {
            if (WeShopAroundView.getResult(this.aroundView).paging != null) {
                WeShopAroundView.setCurrentPage(this.aroundView, WeShopAroundView.getResult(this.aroundView).paging.currentPage);
                WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getResult(this.aroundView).paging.pageCount);
            }

            // Shops are added in the order returned, after the rows already shown; for example 10
            // existing plus 10 new gives 20.
            if ((WeShopAroundView.getResult(this.aroundView) != null) && (WeShopAroundView.getResult(this.aroundView).shops.size() > 0)) {
                for (int i = 0; i < WeShopAroundView.getResult(this.aroundView).shops.size(); i++) {
                    WeShopAroundView.getShops(this.aroundView).add(WeShopAroundView.getResult(this.aroundView).shops.get(i));
                }
            }
            // The adapter is created once, on the first successful load; later loads, including a
            // reload to page 1 after the list was cleared, only refresh it.
            if (WeShopAroundView.getShopAdapter(this.aroundView) == null) {
                WeShopAroundView.setShopAdapter(this.aroundView, new AroundShopAdapter(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getScrollListener(this.aroundView), WeShopAroundView.getShops(this.aroundView), WeShopAroundView.getShopList(this.aroundView)));
                WeShopAroundView.getShopList(this.aroundView).setAdapter(WeShopAroundView.getShopAdapter(this.aroundView));
            } else {
                WeShopAroundView.getShopAdapter(this.aroundView).notifyDataSetChanged();
            }
            WeShopAroundView.getActivity(this.aroundView).applyExtra(WeShopAroundView.getResult(this.aroundView).extra);
            // Clearing the flag last lets the scroll listener request the next page.
            WeShopAroundView.setLoading(this.aroundView, false);
        } else {
            WeShopAroundView.showMessage(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getResult(this.aroundView).status.message);
        }
    }
}
