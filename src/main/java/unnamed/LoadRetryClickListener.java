/*
 * Retry button of the load-error dialog. It flags the activity as loading before starting a new
 * background thread that runs the activity's load task again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.main;

final class LoadRetryClickListener implements android.content.DialogInterface.OnClickListener
{
    private LoadErrorRunnable loadErrorTask;

    LoadRetryClickListener(LoadErrorRunnable kn1)
    {
        loadErrorTask = kn1;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        ApiClient.log("loadContent Start 4");
        main.setLoading(loadErrorTask.activity, true);
        (new Thread(main.getLoadTask(loadErrorTask.activity))).start();
    }
}
