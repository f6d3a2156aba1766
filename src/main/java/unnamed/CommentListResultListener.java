/*
 * Tells the comment view that a comment was added when a started activity returns.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

public final class CommentListResultListener implements ActivityResultCallback {
    private WeShopCommentListView view;
    public CommentListResultListener(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 222 counts; any other, such as a cancel, is ignored.
        if (resultCode == 222) {
            WeShopCommentListView.onCommentAdded(view);
        }
    }
}
