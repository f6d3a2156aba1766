package unnamed;

import cn.ralrotra.client3240662.view.ActionView;

/**
 * Posted to the UI thread to show an unsuccessful submit result.
 */
final class ActionSuccessRunnable implements Runnable
{
    private ActionResult2 result;
    private ActionSubmitRunnable parent;

    ActionSuccessRunnable(ActionSubmitRunnable v, ActionResult2 fy1)
    {
        parent = v;
        result = fy1;
    }

    public final void run()
    {
        parent.actionView.showResult(result);
        // Runs after the result is shown, on the UI thread.
        ActionView.setBusy(parent.actionView, true);
    }
}
