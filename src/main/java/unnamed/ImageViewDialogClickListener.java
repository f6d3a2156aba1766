/*
 * Click handler on the image dialog that opens the full image viewer for the same source, passing
 * its id as the SourceID extra. It then finishes the dialog so it does not stay behind the viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.ImageViewDialogActivity;
import cn.ralrotra.client3240662.ImageViewerActivity;

public final class ImageViewDialogClickListener implements View.OnClickListener {
	
	private ImageViewDialogActivity activity;

	public ImageViewDialogClickListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		activity.finish();
	}
}
