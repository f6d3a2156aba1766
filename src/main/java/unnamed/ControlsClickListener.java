package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.ImageViewerActivity;

public final class ControlsClickListener implements View.OnClickListener {
	
	private ImageViewerActivity activity;

	public ControlsClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Each tap switches the action list between shown and hidden.
		activity.helper.toggleActions();
	}
}
