/*
 * Fades the deleted comment's row from opaque to transparent over 500 ms and lets
 * CommentRemoveAnimationListener drop the item when the fade ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

final class CommentRemoveAnimationRunnable implements Runnable {

	CommentRemoveAnimationRunnable(CommentDeleteTask task) {
		
		this.task = task;
	}

	@Override
	public final void run() {
		
		AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
		alpha.setDuration(500L);
		alpha.setAnimationListener(new CommentRemoveAnimationListener(this));
		// The child index is the list position minus the first visible position; for example,
		// position 7 with first visible 5 gives child 2.
		View row = WeShopCommentListView.getListView(task.listener.adapter.listView)
						.getChildAt(
								task.listener.position
										- WeShopCommentListView.getListView(task.listener.adapter.listView)
												.getFirstVisiblePosition());
		// A row scrolled out of view has no child to fade, so the comment goes at once.
		if (row != null) {
			row.startAnimation(alpha);
		} else {
			new CommentRemoveAnimationListener(this).onAnimationEnd(alpha);
		}
	}
	
	final CommentDeleteTask task;
}
