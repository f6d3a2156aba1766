/*
 * Opens a user's profile action from a comment avatar click, only when the comment's user ID is
 * positive. For user ID 42 the action parameter becomes "&hpUid=42" with action type 200009; zero
 * or negative IDs do nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {
	UserProfileClickListener(CommentAdapter adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if(this.item.userId > 0L) {
			ActionItem action = new ActionItem();
			action.type = 200009;
			action.actionParam = "&hpUid=" + this.item.userId;
			DialogHelper.openAction(WeShopDetailPageView.getActivity(this.adapter.detailPage), action, null);
		}

	}

	private CommentAdapter adapter;
	private CommentItem item;
}
