/*
 * Resets the input after a successful post: hides the keyboard, empties the box, restores its
 * background drawable and clears its focus, then adds the returned comment to the list.
 */
package unnamed;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopCommentListView;

final class CommentSendSuccessRunnable implements Runnable  {
    private CommentSendRunnable owner;
    private DetailEntry detail;
    CommentSendSuccessRunnable(CommentSendRunnable owner, DetailEntry detail) {
        this.owner = owner;
        this.detail = detail;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getInputManager(owner.list).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(owner.list).getWindowToken(), 0);
        WeShopCommentListView.getCommentInput(owner.list).setText("");
        WeShopCommentListView.getCommentInput(owner.list).setBackgroundResource(R.drawable.input_back);
        WeShopCommentListView.getCommentInput(owner.list).clearFocus();
        // Index 0 puts the new comment first, so it shows without reloading the list.
        WeShopCommentListView.getCommentItems(owner.list).add(0, this.detail.comment);
        WeShopCommentListView.getCommentAdapter(owner.list).notifyDataSetChanged();
    }
}
