package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.ModulePageView;

final class ModuleErrorExitListener implements DialogInterface.OnClickListener {
    private ModuleLoadErrorDialog dialog;
    
    ModuleErrorExitListener(ModuleLoadErrorDialog paramModuleLoadErrorDialog) {
        this.dialog = paramModuleLoadErrorDialog;
    }
    
    /**
     * Finishes the page's whole activity, not just the dialog.
     */
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        ModulePageView.getActivity(dialog.loader.view).finish();
    }
}
