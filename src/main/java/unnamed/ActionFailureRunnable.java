/*
 * Shows a status on the action view of the ActionSubmitRunnable it was given, then sets that view
 * ready again.
 */
package unnamed;

import cn.ralrotra.client3240662.view.ActionView;

final class ActionFailureRunnable implements Runnable
{
    private StatusInfo result;
    private ActionSubmitRunnable parent;

    ActionFailureRunnable(ActionSubmitRunnable v, StatusInfo fy1)
    {
        parent = v;
        result = fy1;
    }

    public final void run()
    {
        parent.actionView.showResult(result);
        ActionView.setReady(parent.actionView, true);
    }
}
