/*
 * Switches the comment list between all comments and only the user's own, loading page 1 of 20 for
 * the mode that is not shown. The self-only flag and the action item's param are shared with the
 * view, and each run flips the flag and rewrites the param. On success the paging and the
 * last-page flag are set, new rows replace the old ones on the UI thread, and the success step
 * follows. An empty result or a failure puts the filter back.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListLoadRunnable implements Runnable {
    final WeShopCommentListView list;
    public CommentListLoadRunnable(WeShopCommentListView listView) {
        this.list = listView;
    }

    @Override
    public final void run() {
        try {
            CommentPage resultPage;
            // The flag holds the mode that is shown; for example, with the flag false the param
            // becomes the base plus "&self=1" and the flag turns true.
            if (WeShopCommentListView.isSelfOnly(this.list)) {
                WeShopCommentListView.getActionItem(this.list).actionParam = WeShopCommentListView.getBaseParams(this.list);
                resultPage = ApiClient.getCommentList(WeShopCommentListView.getActivity(this.list), WeShopCommentListView.getActionItem(this.list).actionParam, 1, 20);
                WeShopCommentListView.setSelfOnly(this.list, false);
            }
            else {
                WeShopCommentListView.getActionItem(this.list).actionParam = WeShopCommentListView.getBaseParams(this.list) + "&self=1";
                resultPage = ApiClient.getCommentList(WeShopCommentListView.getActivity(this.list), WeShopCommentListView.getActionItem(this.list).actionParam, 1, 20);
                WeShopCommentListView.setSelfOnly(this.list, true);
            }
            // A successful page is expected to carry paging data.
            if (resultPage.status.success) {
                WeShopCommentListView.setPageCount(this.list, resultPage.paging.pageCount);
                WeShopCommentListView.setCurrentPage(this.list, resultPage.paging.currentPage);
                // For example page 3 of 3 marks the last page; page 1 of 3 does not.
                if (WeShopCommentListView.getCurrentPage(this.list) == WeShopCommentListView.getPageCount(this.list)) {
                    WeShopCommentListView.getListView(this.list).lastPage = true;
                }
                else {
                    WeShopCommentListView.getListView(this.list).lastPage = false;
                }
                // An empty result keeps the old list and goes back to the unfiltered query.
                if (resultPage.items.size() > 0) {
                    final ArrayList<CommentItem> items = (ArrayList<CommentItem>) resultPage.items;
                    // The shown rows change on the UI thread, where the list reads them.
                    WeShopCommentListView.getUiHandler(this.list).post(new Runnable() {
                        public void run() {
                            WeShopCommentListView.getCommentItems(list).clear();
                            for (CommentItem entity : items) {
                                WeShopCommentListView.getCommentItems(list).add(entity);
                            }
                        }
                    });
                    // Both posts go to the same handler, so the rows are replaced before the
                    // success step redraws the list; without an adapter only the rows change.
                    if (WeShopCommentListView.getCommentAdapter(this.list) != null) {
                        WeShopCommentListView.getUiHandler(this.list).post(new CommentListLoadSuccessRunnable(this));
                    }
                }
                else {
                    // The base param and a false flag mean all comments are shown again.
                    WeShopCommentListView.getActionItem(this.list).actionParam = WeShopCommentListView.getBaseParams(this.list);
                    WeShopCommentListView.setSelfOnly(this.list, false);
                    WeShopCommentListView.getUiHandler(this.list).post(new Runnable() {
                        public void run() {
                            WeShopCommentListView.getProgressDialog(list).dismiss();
                            Toast.makeText(WeShopCommentListView.getActivity(list), WeShopCommentListView.getActivity(list).getResources().getString(R.string.no_reviews), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
            else {
                // A refused load keeps the filter that is shown.
                WeShopCommentListView.setSelfOnly(this.list, !WeShopCommentListView.isSelfOnly(this.list));
                WeShopCommentListView.getUiHandler(this.list).post(new CommentListLoadFailRunnable(this));
            }
        }
        catch (Exception ex) {
            // The fail step rebuilds the param from whatever the flag holds when the exception was
            // thrown.
            ex.printStackTrace();
            WeShopCommentListView.getUiHandler(this.list).post(new CommentListLoadFailRunnable(this));
        }
    }
}
