/*
 * Clears the chosen file: the stored file URI is set to null, the file picker is shown again and
 * the file info view is hidden.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3240662.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {
    private ActionView actionView;

    public ClearImageClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onClick(View v) {
        ActionView.setFileUri(actionView, (Uri) null);
        ActionView.getFilePickerView(actionView).setVisibility(View.VISIBLE);
        ActionView.getFileInfoView(actionView).setVisibility(View.GONE);
    }
}
