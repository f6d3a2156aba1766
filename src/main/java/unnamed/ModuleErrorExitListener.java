/*
 * Exit button of the module load error dialog. It finishes the activity that hosts the module
 * page, which it reaches through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.ModulePageView;

final class ModuleErrorExitListener implements DialogInterface.OnClickListener {
    private ModuleLoadErrorDialog dialog;
    
    ModuleErrorExitListener(ModuleLoadErrorDialog dialog) {
        this.dialog = dialog;
    }
    
    public final void onClick(DialogInterface dialogInterface, int which) {
        ModulePageView.getActivity(dialog.loader.view).finish();
    }
}
