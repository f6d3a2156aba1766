/*
 * Fetches one page of 20 coupon entries in the background for the list's current page. It stores
 * the result and paging on the MListView and posts UI work through its handler: a toast on
 * failure, or an update when items arrived.
 */
package unnamed;

import cn.ralrotra.client3240662.view.MListView;

public final class MListFetchTask implements Runnable {
  public MListFetchTask(MListView mListView) {
    this.listView = mListView;
  }
  @Override
  public final void run() {
    try {
      MListView.setResult(this.listView, ApiClient.getCouponList(
            MListView.getActivity(this.listView),
            MListView.getActionItem(this.listView).actionParam,
            MListView.getPage(this.listView),
            20));
      // A server-reported failure posts FetchFailureToast, while a thrown exception posts
      // FetchErrorToast with its message.
      if (!MListView.getResult(this.listView).status.success) {
        MListView.getHandler(this.listView).post(new FetchFailureToast(this));
      } else {
        // An empty page posts nothing, leaving the list as it was.
        if (MListView.getResult(this.listView).items.size() > 0) {
          if (MListView.getResult(this.listView).paging != null) {
            MListView.setPage(this.listView, MListView.getResult(this.listView).paging.page);
            MListView.setPageCount(this.listView, MListView.getResult(this.listView).paging.pageCount);
            // Reaching pageCount marks the last page: page 3 of 3 sets lastPage true, and page 2
            // of 3 sets it false.
            if (MListView.getPage(this.listView) == MListView.getPageCount(this.listView)) {
              MListView.getListView(this.listView).lastPage = true;
            } else {
              MListView.getListView(this.listView).lastPage = false;
            }
          }
          MListView.postUpdate(this.listView);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      MListView.getHandler(this.listView).post(new FetchErrorToast(this, e));
    }
  }
  final MListView listView;
}
