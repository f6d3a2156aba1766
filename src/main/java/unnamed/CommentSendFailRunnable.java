/*
 * Shows the status message of a refused comment post on the comment view; the send runnable posts
 * it to the UI handler.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

final class CommentSendFailRunnable implements Runnable {
    private CommentSendRunnable owner;
    private DetailEntry detail;
    CommentSendFailRunnable(CommentSendRunnable owner, DetailEntry detail) {
        this.owner = owner;
        this.detail = detail;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(this.owner.list, WeShopCommentListView.getActivity(this.owner.list), this.detail.status.message);
    }
}
