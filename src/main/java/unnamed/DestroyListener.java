package unnamed;

/**
 * Told when the screen holding a view is destroyed, for the view to pass on.
 */
public interface DestroyListener {
	/**
	 * Takes no arguments; the callback carries only the fact of destruction.
	 */
	void onDestroy();
}
