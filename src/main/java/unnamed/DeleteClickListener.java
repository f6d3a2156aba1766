package unnamed;

import android.view.View;

/**
 * A comment's delete: asks the server on a worker thread.
 */
final class DeleteClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem item;
	final int position;

	DeleteClickListener(CommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public final void onClick(View v) {
		// Each tap starts a new thread; position is the one fixed at construction.
		new Thread(new DetailCommentDeleteRunnable(this)).start();
	}
}
