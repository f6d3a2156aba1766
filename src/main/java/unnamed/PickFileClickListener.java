/*
 * Opens FileListActivity to choose a file, with the "isExtends" extra set to true. It is started
 * for a result with request code 3 from the action view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.FileListActivity;
import cn.ralrotra.client3240662.view.ActionView;

public final class PickFileClickListener implements View.OnClickListener {
    private ActionView actionView;

    public PickFileClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onClick(View paramView) {
        Intent intent = new Intent(paramView.getContext(), FileListActivity.class);
        intent.putExtra("isExtends", true);
        ActionView.getActivity(actionView).startActivityForResult(intent, 3);
    }
}
