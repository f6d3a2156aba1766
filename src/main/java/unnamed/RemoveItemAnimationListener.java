/*
 * Finishes removing a comment row after its removal animation ends. It reaches the adapter and the
 * comment item through three parent links, removes the item, refreshes the adapter, and switches
 * to the empty-state text when no comments remain.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopDetailPageView;

final class RemoveItemAnimationListener implements Animation.AnimationListener {
	RemoveItemAnimationListener(CommentRowFadeOutRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Removal is by object, so the first element equal to the item is the one dropped,
		// whatever its old position.
		this.parent.parent.parent.adapter.items.remove(this.parent.parent.parent.item);
		WeShopDetailPageView.getCommentAdapter(this.parent.parent.parent.adapter.detailPage).notifyDataSetChanged();
		// Once the last comment is gone, the list is hidden and the empty text shows the "no
		// comments" string.
		if(this.parent.parent.parent.adapter.items.size() <= 0) {
			WeShopDetailPageView.getListContainer(this.parent.parent.parent.adapter.detailPage).setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyText(this.parent.parent.parent.adapter.detailPage).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyText(this.parent.parent.parent.adapter.detailPage).setText(R.string.no_comments);
		}

	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	private CommentRowFadeOutRunnable parent;
}
