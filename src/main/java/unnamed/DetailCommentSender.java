package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

/**
 * The detail page's comment sender: posts the written comment, as a reply when one was chosen,
 * and shows it or the server's message.
 */
public final class DetailCommentSender implements Runnable, View.OnClickListener {
	/**
	 * page refers to this object, letting the posted tasks reach view through detailHost.page.
	 */
	final DetailCommentSender page = this;
	final WeShopDetailPageView view;

	public DetailCommentSender(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		new Thread(this).start();
	}

	public final void run() {
		try {
			String text = WeShopDetailPageView.getCommentInput(view).getText().toString();
			// The reply id is read from the view; it is cleared only after a successful post, so a
			// failed one keeps the reply target.
			DetailEntry entry = ApiClient.postComment(view.getContext(), WeShopDetailPageView.getProductId(view), text, 0L, WeShopDetailPageView.getReplyId(view), 0L, "", "");
			if (entry.status.success)
				WeShopDetailPageView.setReplyId(view, 0L);
			WeShopDetailPageView.getHandler(view).post(entry.status.success ? (Runnable) new DetailCommentSuccessTask(this, entry) : new DetailCommentFailTask(this, entry));
		} catch (Exception e) {
			// An exception is only printed; no message reaches the user.
			e.printStackTrace();
		}
	}
}
