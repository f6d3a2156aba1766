package unnamed;

import android.content.Intent;

/**
 * Told of the results that reach the screen hosting it.
 */
public interface ActivityResultCallback {
	/**
	 * Receives the same arguments that the hosting screen's onActivityResult is given.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
