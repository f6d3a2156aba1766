/*
 * Wraps the view's loadNextPage call as a Runnable, so that a handler or thread can run it.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

public final class CommentListRefreshRunnable implements Runnable {
    private WeShopCommentListView view;
    public CommentListRefreshRunnable(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopCommentListView.loadNextPage(view);
    }
}
