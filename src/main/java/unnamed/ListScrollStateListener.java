package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener: keeps the scroll state and passes each scroll on to the callback.
 */
public final class ListScrollStateListener implements AbsListView.OnScrollListener {
	private ScrollCallback callback;
	/**
	 * Stays 0 until the list first reports a state change.
	 */
	private int scrollState;

	public ListScrollStateListener(ScrollCallback callback) {
		this.callback = callback;
	}

	public int getScrollState() {
		return this.scrollState;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The list view is not passed on, only the three positions.
		this.callback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
