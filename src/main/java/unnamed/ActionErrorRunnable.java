/*
 * Runs on the action view's handler after a submit throws. It shows a dialog with the exception
 * message, and its Retry and exit buttons go to the two listeners that receive this runnable.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.ActionView;

final class ActionErrorRunnable implements Runnable
{
    private Exception exception;
    /**
     * Package-visible so the dialog listeners can reach the action view through it.
     */
    final ActionSubmitRunnable submitTask;

    ActionErrorRunnable(ActionSubmitRunnable v, Exception e)
    {
        submitTask = v;
        exception = e;
    }

    public final void run()
    {
        // Any failure while building the dialog is swallowed, so the ready flag is then not set.
        try
        {
            (new AlertDialog.Builder(ActionView.getActivity(submitTask.actionView))).setIcon(R.drawable.icon).setTitle(R.string.Notice).setMessage(exception.getMessage()).setPositiveButton(R.string.Retry, new ActionErrorRetryListener(this)).setNegativeButton(R.string.exit_form, new ActionErrorExitListener(this)).show();
            ActionView.setReady(submitTask.actionView, true);
        }
        catch(Exception w) {}
    }
}
