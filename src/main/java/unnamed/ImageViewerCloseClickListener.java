/*
 * A click listener that closes the image viewer by finishing the activity it was built with.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.ImageViewerActivity;

public final class ImageViewerCloseClickListener implements View.OnClickListener {
	
	private ImageViewerActivity activity;

	public ImageViewerCloseClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
