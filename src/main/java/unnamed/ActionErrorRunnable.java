package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3240662.view.ActionView;

/**
 * Shows the submit error with retry and exit choices; must run on the UI thread.
 */
final class ActionErrorRunnable implements Runnable
{
    private Exception exception;
    final ActionSubmitRunnable submitTask;

    ActionErrorRunnable(ActionSubmitRunnable v, Exception e)
    {
        submitTask = v;
        exception = e;
    }

    public final void run()
    {
        // Any failure while building the dialog is swallowed, so the busy flag is then not set.
        try
        {
            (new AlertDialog.Builder(ActionView.getActivity(submitTask.actionView))).setIcon(2130837672).setTitle(2131165224).setMessage(exception.getMessage()).setPositiveButton(2131165223, new ActionErrorRetryListener(this)).setNegativeButton(2131165225, new ActionErrorExitListener(this)).show();
            ActionView.setBusy(submitTask.actionView, true);
        }
        catch(Exception w) {}
    }
}
