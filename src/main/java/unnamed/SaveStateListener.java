package unnamed;

/**
 * Told when the screen holding a view saves its state, for the view to pass on.
 */
public interface SaveStateListener {
	/**
	 * The view adds its own values to the screen's bundle.
	 */
	void onSaveState(android.os.Bundle state);
}
