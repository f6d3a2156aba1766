package unnamed;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopCommentListView;

/**
 * Clears and unfocuses the input after a successful post, then shows the new comment at the top of
 * the list.
 */
final class CommentSendSuccessRunnable implements Runnable  {
    private CommentSendRunnable owner;
    private DetailEntry detail;
    CommentSendSuccessRunnable(CommentSendRunnable owner, DetailEntry detail) {
        this.owner = owner;
        this.detail = detail;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getInputManager(owner.list).hideSoftInputFromWindow(WeShopCommentListView.getInput(owner.list).getWindowToken(), 0);
        WeShopCommentListView.getInput(owner.list).setText("");
        WeShopCommentListView.getInput(owner.list).setBackgroundResource(R.drawable.input_back);
        WeShopCommentListView.getInput(owner.list).clearFocus();
        // Inserting at index 0 puts the new comment first without reloading from the server.
        WeShopCommentListView.getComments(owner.list).add(0, this.detail.comment);
        WeShopCommentListView.getAdapter(owner.list).notifyDataSetChanged();
    }
}
