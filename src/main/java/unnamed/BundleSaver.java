package unnamed;

import android.os.Bundle;

/**
 * Saves a view's values when its screen saves its state.
 */
public interface BundleSaver {
	/**
	 * Called with the screen's saved-state bundle; implementations put their own keys in it.
	 */
	void saveFormValues(Bundle bundle);
}
