package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3240662.main;

/**
 * Shows a content load error with retry and exit choices.
 */
public final class LoadErrorRunnable implements Runnable
{
    public LoadErrorRunnable(main activity, Exception exception)
    {
        this.activity = activity;
        this.exception = exception;
    }

    /**
     * Must run on the UI thread; a null exception message gives an empty message.
     */
    public final void run()
    {
        (new AlertDialog.Builder(activity)).setIcon(2130837672).setTitle(2131165224).setMessage(exception.getMessage()).setPositiveButton(2131165223, new LoadRetryClickListener(this)).setNegativeButton(2131165275, new LoadExitListener(this)).show();
    }

    private Exception exception;
    final main activity;
}
