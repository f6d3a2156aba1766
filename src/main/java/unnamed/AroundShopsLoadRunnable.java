package unnamed;

import cn.ralrotra.client3240662.view.WeShopAroundView;

/**
 * Background shop loader that appends the current page, 10 shops per page, to the shared list.
 */
public final class AroundShopsLoadRunnable implements Runnable {
    private WeShopAroundView aroundView;

    public AroundShopsLoadRunnable(WeShopAroundView view) {
        this.aroundView = view;
    }

    @Override
    public final void run() {
        // Setting the flag first stops the scroll listener from starting a second load meanwhile.
        WeShopAroundView.setLoading(this.aroundView, true);
        try {
            // With no area chosen, area id 0 is sent.
            if (WeShopAroundView.getArea(this.aroundView) != null) {
                String params = WeShopAroundView.getAction(this.aroundView).actionParam;
                WeShopAroundView.setResult(this.aroundView, ApiClient.getAroundShops(WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getArea(this.aroundView).id, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getCurrentPage(this.aroundView), 10));
            } else {
                String params = WeShopAroundView.getAction(this.aroundView).actionParam;
                WeShopAroundView.setResult(this.aroundView, ApiClient.getAroundShops(WeShopAroundView.getActivity(this.aroundView), 0, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getCurrentPage(this.aroundView), 10));
            }

            if (WeShopAroundView.getResult(this.aroundView).status.success) {
                WeShopAroundView.setCurrentPage(this.aroundView, WeShopAroundView.getResult(this.aroundView).paging.currentPage);
                WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getResult(this.aroundView).paging.pageCount);
                // Results are appended, so callers must clear the list before loading page 1.
                if ((WeShopAroundView.getResult(this.aroundView) != null) && (WeShopAroundView.getResult(this.aroundView).shops.size() > 0)) {
                    for (int i = 0; i < WeShopAroundView.getResult(this.aroundView).shops.size(); i++) {
                        WeShopAroundView.getShops(this.aroundView).add(WeShopAroundView.getResult(this.aroundView).shops.get(i));
                    }
                }
            }

            // Reached even when the request failed, so the UI step can show the server's message.
            WeShopAroundView.notifyLoaded(this.aroundView);
        } catch (Exception ea) {
            ea.printStackTrace();
        }
    }
}
