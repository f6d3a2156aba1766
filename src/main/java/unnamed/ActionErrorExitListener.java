package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.ActionView;

/**
 * Exit choice of the submit error dialog: closes the hosting activity.
 */
final class ActionErrorExitListener implements android.content.DialogInterface.OnClickListener
{
    private ActionErrorRunnable errorRunnable;

    ActionErrorExitListener(ActionErrorRunnable runnable)
    {
        errorRunnable = runnable;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        ActionView.getActivity(errorRunnable.submitTask.actionView).finish();
    }
}
