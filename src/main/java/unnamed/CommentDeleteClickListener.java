package unnamed;

import android.view.View;

/**
 * The delete button of the user's own comment: deletes it on a worker thread.
 */
final class CommentDeleteClickListener implements View.OnClickListener {
	CommentDeleteClickListener(CommentListAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// Each tap starts its own thread, so repeated taps send repeated delete requests.
		new Thread(new CommentDeleteTask(this)).start();
	}

	final CommentListAdapter adapter;
	final CommentItem item;
	final int position;
}
