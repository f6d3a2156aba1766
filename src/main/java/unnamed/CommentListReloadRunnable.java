package unnamed;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

/**
 * Same body as the refresh runnable: it loads the next page of comments.
 */
public final class CommentListReloadRunnable implements Runnable {
    private WeShopCommentListView view;
    public CommentListReloadRunnable(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopCommentListView.loadNextPage(view);
    }
}
