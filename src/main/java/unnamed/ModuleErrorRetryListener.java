/*
 * Retry button of the module load error dialog. It shows the progress dialog again and runs the
 * page's load task on a new thread; the task dismisses the dialog on success or exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.ModulePageView;

final class ModuleErrorRetryListener implements DialogInterface.OnClickListener {
    private ModuleLoadErrorDialog dialog;
    
    ModuleErrorRetryListener(ModuleLoadErrorDialog dialog) {
        this.dialog=dialog;
    }
    
    public final void onClick(DialogInterface dialogInterface, int which) {
        ModulePageView.getProgressDialog(dialog.loader.view).show();
        new Thread(ModulePageView.getLoadTask(dialog.loader.view)).start();
    }
}
