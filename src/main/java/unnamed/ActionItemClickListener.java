package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.ActionView;

public final class ActionItemClickListener implements DialogInterface.OnClickListener {
    private ActionView actionView;
    private StatusInfo menuData;
    private CharSequence[] labels;

    public ActionItemClickListener(ActionView view, StatusInfo result, CharSequence[] options) {
        this.actionView = view;
        this.menuData = result;
        this.labels = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which < menuData.items.size()) {
            DialogHelper.openAction(ActionView.getActivity(actionView), (ActionItem) menuData.items.get(which), null);
        } else if (which == menuData.items.size() && !menuData.isLastPage) {
            // The loading dialog is shown before the background thread starts.
            ActionView.getProgressDialog(actionView).show();
            new Thread(ActionView.getActionRunnable(actionView)).start();
        } else if (which == labels.length - 1) {
            ActionView.getActivity(actionView).finish();
        }
    }
}
