package unnamed;

import android.view.MotionEvent;

/**
 * Told of each touch that passes through a LayoutRelative.
 */
public interface TouchListener {
	/**
	 * This returns nothing, so a listener cannot consume the event.
	 */
	void onTouch(MotionEvent event);
}
