/*
 * Click listener that opens ImageViewDialogActivity from the ActionView's activity, passing the
 * form item's sourceId as an extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.ImageViewDialogActivity;
import cn.ralrotra.client3240662.view.ActionView;

public final class ImageOpenClickListener implements View.OnClickListener {
    private ActionView actionView;
    private ActionFormItem item;

    public ImageOpenClickListener(ActionView view, ActionFormItem item) {
        this.actionView = view;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
        // The key string must match what the target activity reads. sourceId is read at click
        // time, so later changes to the item are seen.
        intent.putExtra("SourceID", item.sourceId);
        ActionView.getActivity(actionView).startActivity(intent);
    }
}
