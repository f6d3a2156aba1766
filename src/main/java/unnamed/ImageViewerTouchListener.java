/*
 * Touch listener that shows the image viewer's controls through its helper on every touch event
 * and returns false so the view still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3240662.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {
	
	private ImageViewerActivity activity;

	public ImageViewerTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.helper.showControls();
		return false;
	}
}
