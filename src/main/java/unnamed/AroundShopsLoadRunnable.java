/*
 * Fetches one page of nearby shops from ApiClient on a background thread, filtered by the selected
 * area and the keyword, then hands the result over through notifyLoaded. On success with paging
 * data, the server's page number and page count overwrite the view's values.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopAroundView;

/**
 * Background shop loader of the current page, 10 shops per page, which the UI step appends to the
 * shared list.
 */
public final class AroundShopsLoadRunnable implements Runnable {
    private WeShopAroundView aroundView;

    public AroundShopsLoadRunnable(WeShopAroundView view) {
        this.aroundView = view;
    }

    @Override
    public final void run() {
        // The flag goes up first, so the scroll listener starts no second load meanwhile.
        WeShopAroundView.setLoading(this.aroundView, true);
        try {
            if (WeShopAroundView.getArea(this.aroundView) != null) {
                String params = WeShopAroundView.getAction(this.aroundView).actionParam;
                WeShopAroundView.setResult(this.aroundView, ApiClient.getAroundShops(WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getArea(this.aroundView).id, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getCurrentPage(this.aroundView), 10));
            } else {
                String params = WeShopAroundView.getAction(this.aroundView).actionParam;
                // With no area selected, the request passes area id 0.
                WeShopAroundView.setResult(this.aroundView, ApiClient.getAroundShops(WeShopAroundView.getActivity(this.aroundView), 0, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getCurrentPage(this.aroundView), 10));
            }

            // A refused result, or one without paging, keeps the view's page values.
            if (WeShopAroundView.getResult(this.aroundView).status.success && WeShopAroundView.getResult(this.aroundView).paging != null) {
                WeShopAroundView.setCurrentPage(this.aroundView, WeShopAroundView.getResult(this.aroundView).paging.currentPage);
                WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getResult(this.aroundView).paging.pageCount);
            }

            WeShopAroundView.notifyLoaded(this.aroundView);
        } catch (final Exception ea) {
            ea.printStackTrace();
            // The page that failed is asked for again at the list's end.
            WeShopAroundView.getActivity(this.aroundView).runOnUiThread(new Runnable() {
                public void run() {
                    // For example a failed page 3 sets the page back to 2; a failed first load
                    // leaves page 0.
                    WeShopAroundView.setCurrentPage(aroundView, WeShopAroundView.getCurrentPage(aroundView) - 1);
                    WeShopAroundView.setLoading(aroundView, false);
                    WeShopAroundView.showMessage(aroundView, WeShopAroundView.getActivity(aroundView), ea.getMessage());
                }
            });
        }
    }
}
