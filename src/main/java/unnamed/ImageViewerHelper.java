package unnamed;

import android.view.View;

/**
 * The image viewer's controls: the bar that a touch brings back, and the action list it toggles.
 */
public final class ImageViewerHelper {
	private View controls;
	private View actions;

	public ImageViewerHelper(View controls, View actions) {
		this.controls = controls;
		this.actions = actions;
	}

	/**
	 * Only shows the bar; nothing here hides it again.
	 */
	public void showControls() {
		controls.setVisibility(View.VISIBLE);
	}

	/**
	 * Flips between shown and gone; an invisible list becomes visible.
	 */
	public void toggleActions() {
		actions.setVisibility(actions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
