/*
 * A confirm callback that, once confirmed, passes its page view to ModulePageView.refreshView.
 */
package unnamed;

import cn.ralrotra.client3240662.view.ModulePageView;

public final class ModuleRefreshConfirmCallback implements ConfirmCallback {
    
    private ModulePageView view;
    
    public ModuleRefreshConfirmCallback(ModulePageView paramModulePageView) {
        view = paramModulePageView;
    }
    
    public final void onConfirm() {
        ModulePageView.refreshView(view);
    }
}
