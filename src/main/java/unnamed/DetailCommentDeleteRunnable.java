/*
 * Worker-thread side of deleting a comment from the detail page. It calls the delete API with the
 * item's comment key and posts the outcome to the page's handler. A refused delete posts the
 * message runnable, a successful one posts the row fade-out, and an exception posts its own
 * message.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

final class DetailCommentDeleteRunnable implements Runnable {
	DetailCommentDeleteRunnable(DeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			// This network call runs off the UI thread, so every view change after it has to be
			// posted to the handler.
			StatusInfo result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(this.parent.adapter.detailPage), this.parent.item.commentKey);
			if(!result.success) {
				WeShopDetailPageView.getHandler(this.parent.adapter.detailPage).post(new DetailCommentDeleteFailRunnable(this, result));
			} else {
				WeShopDetailPageView.getHandler(this.parent.adapter.detailPage).post(new CommentRowFadeOutRunnable(this));
			}
		} catch (final Exception e) {
			e.printStackTrace();
			WeShopDetailPageView.getHandler(this.parent.adapter.detailPage).post(new Runnable() {
				public void run() {
					WeShopDetailPageView.showMessage(parent.adapter.detailPage, WeShopDetailPageView.getActivity(parent.adapter.detailPage), e.getMessage());
				}
			});
		}

	}

	final DeleteClickListener parent;
}
