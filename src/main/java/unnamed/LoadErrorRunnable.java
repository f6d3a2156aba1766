/*
 * Posted when loading the main content fails. It shows a dialog with the exception message, whose
 * Retry button restarts the load and whose exit button goes to LoadExitListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.main;

public final class LoadErrorRunnable implements Runnable
{
    public LoadErrorRunnable(main activity, Exception exception)
    {
        this.activity = activity;
        this.exception = exception;
    }

    public final void run()
    {
        (new AlertDialog.Builder(activity)).setIcon(R.drawable.icon).setTitle(R.string.Notice).setMessage(exception.getMessage()).setPositiveButton(R.string.Retry, new LoadRetryClickListener(this)).setNegativeButton(R.string.exit, new LoadExitListener(this)).show();
    }

    private Exception exception;
    final main activity;
}
