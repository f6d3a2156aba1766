package unnamed;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

/**
 * UI-thread step after a failed load; it only dismisses the progress dialog.
 */
final class CommentListLoadFailRunnable implements Runnable {
    private CommentListLoadRunnable owner;

    CommentListLoadFailRunnable(CommentListLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.owner.list).dismiss();
    }
}
