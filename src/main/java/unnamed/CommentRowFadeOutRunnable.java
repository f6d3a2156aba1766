package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

/**
 * Fades the deleted comment's row out over 500 ms, and the row is removed from the list only when
 * the fade ends, or at once when the row is not shown.
 */
final class CommentRowFadeOutRunnable implements Runnable {
	CommentRowFadeOutRunnable(DetailCommentDeleteRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(500L);
		// The listener removes the item when the fade ends, so the row goes after it has faded,
		// not before.
		animation.setAnimationListener(new RemoveItemAnimationListener(this));
		// the row's child index is relative to the first visible position
		View view = WeShopDetailPageView.getCommentList(this.parent.parent.adapter.detailPage).getChildAt(this.parent.parent.position - WeShopDetailPageView.getCommentList(this.parent.parent.adapter.detailPage).getFirstVisiblePosition());
		// A row that is no longer shown has no child to fade, so the comment goes at once.
		if (view != null) {
			view.startAnimation(animation);
		} else {
			// Calling onAnimationEnd directly takes the same removal path without waiting the 500
			// ms.
			new RemoveItemAnimationListener(this).onAnimationEnd(animation);
		}
	}

	final DetailCommentDeleteRunnable parent;
}
