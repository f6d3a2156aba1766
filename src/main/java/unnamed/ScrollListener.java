package unnamed;

/**
 * Told where a list is scrolled to.
 */
public interface ScrollListener {
	/**
	 * Same order as AbsListView.OnScrollListener.onScroll: first, visible, total.
	 */
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
