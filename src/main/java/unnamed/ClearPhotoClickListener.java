/*
 * Discards the taken photo: it nulls the stored photo URI, removes the bitmap from the preview
 * image and hides the whole photo layout.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3240662.view.ActionView;

public final class ClearPhotoClickListener implements View.OnClickListener {
    private ActionView actionView;

    public ClearPhotoClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onClick(View v) {
        ActionView.setPhotoUri(actionView, (Uri) null);
        ActionView.getPhotoHolder(actionView).photoView.setImageBitmap(null);
        ActionView.getPhotoHolder(actionView).photoLayout.setVisibility(View.GONE);
    }
}
