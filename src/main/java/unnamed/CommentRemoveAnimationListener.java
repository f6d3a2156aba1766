/*
 * Finishes a comment deletion once the fade-out ends: it reaches the click listener through
 * task.task.listener, removes its item from the shared list and notifies the adapter.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

final class CommentRemoveAnimationListener implements
		Animation.AnimationListener {

	private CommentRemoveAnimationRunnable task;

	CommentRemoveAnimationListener(CommentRemoveAnimationRunnable task) {
		
		this.task = task;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {

		// Removal is by object, not position, so it still finds the item after earlier rows shift.
		WeShopCommentListView.getCommentItems(task.task.listener.adapter.listView).remove(task.task.listener.item);
		WeShopCommentListView.getCommentAdapter(task.task.listener.adapter.listView).notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
