package unnamed;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopCommentListView;

/**
 * UI-thread step after a successful load: closes the progress dialog, sets the filter icon to
 * match the current mode, then redraws the list and sets its paging.
 */
final class CommentListLoadSuccessRunnable implements Runnable {
    private CommentListLoadRunnable owner;

    CommentListLoadSuccessRunnable(CommentListLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.owner.list).dismiss();
        // The flag already holds the mode just loaded, so selected means self-only is shown.
        if (WeShopCommentListView.isSelfOnly(this.owner.list)) {
            WeShopCommentListView.getFilterButton(this.owner.list).setImageDrawable(WeShopCommentListView.getActivity(this.owner.list).getResources().getDrawable(R.drawable.all_comment_selected));
        }
        else {
            WeShopCommentListView.getFilterButton(this.owner.list).setImageDrawable(WeShopCommentListView.getActivity(this.owner.list).getResources().getDrawable(R.drawable.all_comment_not_selected));
        }
        WeShopCommentListView.getCommentAdapter(this.owner.list).notifyDataSetChanged();
        WeShopCommentListView.getListView(this.owner.list).setPaging(WeShopCommentListView.getCurrentPage(this.owner.list), WeShopCommentListView.getPageCount(this.owner.list));
    }
}
