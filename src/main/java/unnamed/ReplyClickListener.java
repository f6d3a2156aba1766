/*
 * Prepares the detail page's comment input for a reply to one comment. It restyles and focuses the
 * input, fills it with "@nickname:", opens the soft keyboard, and records the target comment's ID
 * and key on the page.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {
	ReplyClickListener(CommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		WeShopDetailPageView.getCommentInput(this.adapter.detailPage).setBackgroundResource(R.drawable.reply_input_bg);
		WeShopDetailPageView.getCommentInput(this.adapter.detailPage).requestFocus();
		// The reply text is first set to "@nickname:" so the input can be filled from it on the
		// next line.
		WeShopDetailPageView.setReplyText(this.adapter.detailPage, "@" + this.item.nickname + ":");
		WeShopDetailPageView.getCommentInput(this.adapter.detailPage).setText(WeShopDetailPageView.getReplyText(this.adapter.detailPage));
		// place the cursor after "@nickname:"
		WeShopDetailPageView.getCommentInput(this.adapter.detailPage).setSelection(this.item.nickname.length() + 2);
		((InputMethodManager)WeShopDetailPageView.getCommentInput(this.adapter.detailPage).getContext().getSystemService("input_method")).showSoftInput(WeShopDetailPageView.getCommentInput(this.adapter.detailPage), 0);
		// Reading by position relies on the list not having shifted since this row was bound.
		WeShopDetailPageView.setReplyId(this.adapter.detailPage, ((CommentItem)this.adapter.items.get(this.position)).commentId);
		// After the input is filled, the stored reply text is replaced by the comment key, so the
		// input keeps "@nickname:" while the page holds the key.
		WeShopDetailPageView.setReplyText(this.adapter.detailPage, ((CommentItem)this.adapter.items.get(this.position)).commentKey);
	}

	private CommentAdapter adapter;
	private CommentItem item;
	private int position;
}
