/*
 * Background job that fetches one page of a CListFullView from ApiClient and hands the outcome to
 * the UI thread. A failure status is posted as a ListResultRunnable with its message, a success
 * goes to applyResult, and an exception is posted as a ListErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client3240662.view.CListFullView;

// 列表数据
public final class ListLoadRunnable implements Runnable {
    /**
     * Package-visible so the posted ListResultRunnable can reach the list view through this
     * runnable.
     */
    final CListFullView listView;

    public ListLoadRunnable(CListFullView view) {
        this.listView = view;
    }

    @Override
    public final void run() {
        // Set before the request; this method clears the flag only when an exception is thrown.
        CListFullView.setRefreshing(listView, true);
        try {
            CListFullView.setResult(listView, ApiClient.request(CListFullView.getContext(listView), CListFullView.getApiPath(listView), "", CListFullView.getPage(listView), 0, CListFullView.getRequestParams(listView)));
            CListFullView.setRequestPending(listView, false);
            if (!CListFullView.getResult(listView).status.success) {
                // 提示
                StatusInfo result = CListFullView.getResult(listView).status;
                String message = CListFullView.getResult(listView).status.message;
                CListFullView.getHandler(listView).post(new ListResultRunnable(this, result, message));
            } else {
                // 使用结果
                CListFullView.applyResult(listView);
            }
        } catch (Exception ex) {
            CListFullView.setRefreshing(listView, false);
            CListFullView.getHandler(listView).post(new ListErrorRunnable(this, ex));
        }
    }

}
