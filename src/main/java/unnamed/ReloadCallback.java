package unnamed;

/**
 * Told when the screen holding a view is to load again: a child screen's result 2 or the menu's
 * refresh row.
 */
public interface ReloadCallback {
	/**
	 * Must start the load itself; nothing is returned to the caller.
	 */
	void onReload();
}
