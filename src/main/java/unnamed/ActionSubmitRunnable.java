/*
 * Submits the action view's request through ApiClient off the UI thread and stores the result on
 * the view. It then dismisses the progress dialog and either finishes the submit or posts a
 * runnable to the view's handler, so that dialogs are built on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3240662.view.ActionView;

public final class ActionSubmitRunnable implements Runnable
{
    public ActionSubmitRunnable(ActionView actionView)
    {
        this.actionView = actionView;
    }

    public final void run()
    {
        try
        {
            ActionView.setActionResult(actionView, ApiClient.submitRequest(ActionView.getActivity(actionView), ActionView.getRequest(actionView).path, ActionView.getRequest(actionView).host, ActionView.getRequest(actionView).query, ActionView.getRequest(actionView).token, ActionView.getRequest(actionView), false));
            ActionView.getProgressDialog(actionView).dismiss();
            // A response that arrives but reports failure goes to ActionFailureRunnable with its
            // status. A thrown exception instead goes to ActionErrorRunnable below.
            if (!ActionView.getActionResult(actionView).status.success)
            {
                StatusInfo result = ActionView.getActionResult(actionView).status;
                actionView.handler.post(new ActionFailureRunnable(this, result));
            }
            else
            {
                ActionView.finishSubmit(actionView);
                ActionView.setReady(actionView, true);
            }

        }
        catch (Exception e)
        {
            ActionView.getProgressDialog(actionView).dismiss();
            actionView.handler.post(new ActionErrorRunnable(this, e));
        }
    }

    final ActionView actionView;
}
