/*
 * Handles a choice in a list dialog built from a StatusInfo. A row inside status.items opens that
 * action item. The row right after the items fetches more on a background thread, but only when a
 * next page exists. The final label closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.ActionView;

public final class ActionItemClickListener implements DialogInterface.OnClickListener {
    private ActionView actionView;
    private StatusInfo status;
    private CharSequence[] labels;

    public ActionItemClickListener(ActionView view, StatusInfo result, CharSequence[] options) {
        this.actionView = view;
        this.status = result;
        this.labels = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which < status.items.size()) {
            DialogHelper.openAction(ActionView.getActivity(actionView), (ActionItem) status.items.get(which), null);
        } else if (which == status.items.size() && !status.isLastPage) {
            ActionView.getProgressDialog(actionView).show();
            new Thread(ActionView.getActionRunnable(actionView)).start();
        } else if (which == labels.length - 1) {
            ActionView.getActivity(actionView).finish();
        }
    }
}
