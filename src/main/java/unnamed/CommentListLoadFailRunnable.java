package unnamed;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

/**
 * UI-thread step after a failed load: the request goes back to the filter that is shown, and the
 * progress dialog is dismissed.
 */
final class CommentListLoadFailRunnable implements Runnable {
    private CommentListLoadRunnable owner;

    CommentListLoadFailRunnable(CommentListLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getActionItem(this.owner.list).actionParam = WeShopCommentListView.getBaseParams(this.owner.list) + (WeShopCommentListView.isSelfOnly(this.owner.list) ? "&self=1" : "");
        WeShopCommentListView.getProgressDialog(this.owner.list).dismiss();
    }
}
