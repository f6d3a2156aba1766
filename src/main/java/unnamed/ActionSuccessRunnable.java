package unnamed;

import cn.ralrotra.client3240662.view.ActionView;

/**
 * Posted to the UI thread to show an unsuccessful submit result.
 */
final class ActionSuccessRunnable implements Runnable
{
    private ActionResult2 result;
    private ActionSubmitRunnable parent;

    ActionSuccessRunnable(ActionSubmitRunnable submitRunnable, ActionResult2 status)
    {
        parent = submitRunnable;
        result = status;
    }

    public final void run()
    {
        parent.actionView.showResult(result);
        // Runs after the result is shown, on the UI thread.
        ActionView.setBusy(parent.actionView, true);
    }
}
