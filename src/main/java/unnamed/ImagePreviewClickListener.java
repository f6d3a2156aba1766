/*
 * Opens ImageViewDialogActivity for a form item's image. Only the item's sourceId is passed, as
 * the "SourceID" extra, and the activity is started from the action view's host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.ImageViewDialogActivity;
import cn.ralrotra.client3240662.view.ActionView;

public final class ImagePreviewClickListener implements View.OnClickListener{
	private ActionView actionView;
	private ActionFormItem item;

	public ImagePreviewClickListener(ActionView actionView, ActionFormItem path) {
		this.actionView = actionView;
		this.item = path;
	}

	@Override
	public final void onClick(View paramView) {
		Intent intent = new Intent(ActionView.getActivity(this.actionView),ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.sourceId);
		ActionView.getActivity(this.actionView).startActivity(intent);
	}
}
