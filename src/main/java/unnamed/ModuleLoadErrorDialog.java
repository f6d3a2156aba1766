/*
 * Runnable posted to the module page's handler when a load throws. It shows a Notice dialog with
 * the exception's message and Retry and Exit buttons, which reach the page through the loader.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.ModulePageView;

final class ModuleLoadErrorDialog implements Runnable {
    /**
     * Package-visible so the retry and exit listeners can reach the page view through it.
     */
    final ModuleLoadTask loader;
    
    private Exception error;
    
    ModuleLoadErrorDialog(ModuleLoadTask paramModuleLoadTask,Exception paramExecption) {
        loader=paramModuleLoadTask;
        this.error = paramExecption;
    }
    
    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(loader.view)).setIcon(R.drawable.icon)
                                    .setTitle(R.string.Notice)
                                    .setMessage(error.getMessage())
                                    .setPositiveButton(R.string.Retry,
                                                       new ModuleErrorRetryListener(this))
                                    .setNegativeButton(R.string.exit,
                                                       new ModuleErrorExitListener(this)).show();
    }
}
