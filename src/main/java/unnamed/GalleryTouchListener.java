/*
 * Records in the owning layout's touch-state list whether this gallery is being touched, at the
 * index its GalleryPageView took during construction.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3240662.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {
	private GalleryPageView owner;
	
	GalleryTouchListener(GalleryPageView v, ModulePageLayout layout) {
		owner = v;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Down and move mark the gallery pressed; up and cancel clear it.
		if(event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			ModulePageLayout.getGalleryTouchStates(owner.layout).set(owner.index, true);
		} else if(event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			ModulePageLayout.getGalleryTouchStates(owner.layout).set(owner.index, false);
		}
		// Returns false so the gallery still handles the event itself.
		return false;
	}
}
