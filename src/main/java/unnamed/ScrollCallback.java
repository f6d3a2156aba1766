package unnamed;

/**
 * Told of a list's scrolling: the first visible row, how many show and how many there are.
 */
public interface ScrollCallback {
	/**
	 * itemCount counts the visible rows; listCount counts all rows in the list.
	 */
	void onScroll(int firstItemIndex, int itemCount, int listCount);
}
