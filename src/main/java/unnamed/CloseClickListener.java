package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.ImageViewerActivity;

public final class CloseClickListener implements View.OnClickListener {
	
	private ImageViewerActivity activity;

	public CloseClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Closes the viewer and returns to the previous screen.
		activity.finish();
	}
}
