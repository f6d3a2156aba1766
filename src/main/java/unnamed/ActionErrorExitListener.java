/*
 * Dialog button handler for the submit-error dialog that closes the activity owning the action
 * view, so the form is left instead of retried.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.ActionView;

final class ActionErrorExitListener implements android.content.DialogInterface.OnClickListener
{
    private ActionErrorRunnable errorRunnable;

    ActionErrorExitListener(ActionErrorRunnable x)
    {
        errorRunnable = x;
    }

    public final void onClick(DialogInterface di, int i)
    {
        ActionView.getActivity(errorRunnable.submitTask.actionView).finish();
    }
}
