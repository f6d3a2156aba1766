/*
 * Loads one page of the user's coupons, 20 per page, and merges it into the activity's coupon
 * list. The requested page is whatever current page the activity holds when run starts. The
 * response and the page numbers are kept in the activity, and the list view's lastPage flag is
 * updated. The activity's handler then receives CouponRenderTask when coupons exist, or
 * CouponShowEmptyPageTask when none do.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3240662.MyCouponActivity;

public final class CouponPageLoadTask
        implements Runnable {
    final MyCouponActivity activity;

    public CouponPageLoadTask(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            int page = MyCouponActivity.getCurrentPage(this.activity);
            String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + page + "&PageSize=20" + UrlBuilder.getCommonParams(context);
            MyCouponActivity.setCouponResponse(this.activity, new CouponListResponse(HttpClient.request(context, url, 0, true, false)));
            if (MyCouponActivity.getCouponResponse(this.activity).status.success == true) {
                if (MyCouponActivity.getCouponResponse(this.activity).paging != null) {
                    // When paging data is present, the server's page numbers replace the local
                    // ones; without it the previous values are kept and used below.
                    MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getCouponResponse(this.activity).paging.currentPage);
                    MyCouponActivity.setPageCount(this.activity, MyCouponActivity.getCouponResponse(this.activity).paging.pageCount);
                }
                // Example: currentPage 3 with pageCount 3 sets lastPage true, while page 2 of 3
                // leaves it false.
                if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity))
                    MyCouponActivity.getListView(this.activity).lastPage = true;
                else
                    MyCouponActivity.getListView(this.activity).lastPage = false;
                // later pages are appended, the first page replaces the list
                if (MyCouponActivity.getCurrentPage(this.activity) > 1)
                    MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getCouponResponse(this.activity).coupons);
                else
                    MyCouponActivity.setCoupons(this.activity, MyCouponActivity.getCouponResponse(this.activity).coupons);
                // Extra coupons, when present, go after the page's coupons in both the append and
                // the replace case.
                if ((MyCouponActivity.getCouponResponse(this.activity).extraCoupons != null) && (MyCouponActivity.getCouponResponse(this.activity).extraCoupons.size() > 0))
                    MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getCouponResponse(this.activity).extraCoupons);
                // A null or empty merged list shows the empty page view instead of rendering.
                if ((MyCouponActivity.getCoupons(this.activity) != null) && (MyCouponActivity.getCoupons(this.activity).size() > 0))
                    MyCouponActivity.getHandler(this.activity).post(new CouponRenderTask(this));
                else
                    MyCouponActivity.getHandler(this.activity).post(new CouponShowEmptyPageTask(this));
            }
        } catch (Exception e) {
            // On exception the failure is reported; the list and empty views stay as they were.
            e.printStackTrace();
            MyCouponActivity.getHandler(this.activity).sendEmptyMessage(2);
        }
    }
}
