/*
 * Sends the text of the comment input on a background thread. It takes the target and reference
 * ids from the action item's param and drops the reply target unless the reply text is still in
 * the input. It then calls ApiClient.postComment and posts the success or fail step to the UI
 * handler; if an exception occurs, its message is shown on the UI thread instead.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

public final class CommentSendRunnable implements Runnable {
    final WeShopCommentListView list;
    public CommentSendRunnable(WeShopCommentListView v) {
        this.list = v;
    }

    @Override
    public final void run() {
        try {
            // Params must hold at least three "&" parts with "key=value" at positions 1 and 2, for
            // example "x&id=5&ref=9"; otherwise parsing throws and the error's message is shown.
            String[] param = WeShopCommentListView.getActionItem(this.list).actionParam.split("&");
            long targetId = Long.parseLong(param[1].split("=")[1]);
            long refId = Long.parseLong(param[2].split("=")[1]);
            // If no reply text was set, or the user erased it, both reply ids become 0 and the
            // text is sent as a plain comment.
            if (WeShopCommentListView.getReplyText(this.list) == null
                    || WeShopCommentListView.getCommentInput(this.list).getText().toString().indexOf(WeShopCommentListView.getReplyText(this.list)) == -1) {
                WeShopCommentListView.setReplyUserId(this.list, 0L);
                WeShopCommentListView.setReplyCommentId(this.list, 0L);
            }
            DetailEntry detail = ApiClient.postComment(WeShopCommentListView.getActivity(this.list), targetId, WeShopCommentListView.getCommentInput(this.list).getText().toString(), WeShopCommentListView.getReplyUserId(this.list), WeShopCommentListView.getReplyCommentId(this.list), refId, "", "");
            // The UI steps receive the returned entry and use its comment or its status message.
            if (detail.status.success) {
                WeShopCommentListView.getUiHandler(this.list).post(new CommentSendSuccessRunnable(this, detail));
            }
            else {
                WeShopCommentListView.getUiHandler(this.list).post(new CommentSendFailRunnable(this, detail));
            }
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            WeShopCommentListView.getUiHandler(this.list).post(new Runnable() {
                public void run() {
                    WeShopCommentListView.showMessage(list, WeShopCommentListView.getActivity(list), ex.getMessage());
                }
            });
        }
    }
}
