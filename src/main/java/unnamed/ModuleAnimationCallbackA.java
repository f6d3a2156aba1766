package unnamed;

import cn.ralrotra.client3240662.view.ModulePageView;

public final class ModuleAnimationCallbackA implements ConfirmCallback {
    
    private ModulePageView view;
    
    public ModuleAnimationCallbackA(ModulePageView view) {
        this.view = view;
    }
    
    /**
     * Confirming redraws the module page through its static refresh helper.
     */
    public final void onConfirm() {
        ModulePageView.refreshView(view);
    }
}
