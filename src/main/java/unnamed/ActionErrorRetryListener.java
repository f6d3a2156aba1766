/*
 * Retry button handler for the submit-error dialog. It shows the action view's progress dialog
 * again and runs the view's submit runnable once more on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.ActionView;

final class ActionErrorRetryListener implements android.content.DialogInterface.OnClickListener
{

    ActionErrorRetryListener(ActionErrorRunnable x)
    {
        errorRunnable = x;
    }

    public final void onClick(DialogInterface di, int i)
    {
        ActionView.getProgressDialog(errorRunnable.submitTask.actionView).show();
        (new Thread(ActionView.getSubmitRunnable(errorRunnable.submitTask.actionView))).start();
    }
    
    private ActionErrorRunnable errorRunnable;
}
