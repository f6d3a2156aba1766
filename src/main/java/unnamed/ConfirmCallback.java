package unnamed;

/**
 * Told when the screen holding a view comes back to the front, for the view to show its loaded
 * state again without fetching it.
 */
public interface ConfirmCallback {
	/**
	 * Takes no arguments; the view uses only what it already holds.
	 */
	void onConfirm();
}
