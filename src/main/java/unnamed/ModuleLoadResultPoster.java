/*
 * Carries a failed load's status from the load thread to the page's handler. There,
 * showActionResult presents it on the page's activity.
 */
package unnamed;

import cn.ralrotra.client3240662.view.ModulePageView;

final class ModuleLoadResultPoster implements Runnable {
    private ModuleLoadTask loader;
    private StatusInfo result;
    
    ModuleLoadResultPoster(ModuleLoadTask paramModuleLoadTask, StatusInfo paramActionResult) {
        this.loader = paramModuleLoadTask;
        this.result = paramActionResult;
    }
    
    public final void run() {
        loader.view.showActionResult(ModulePageView.getActivity(loader.view), result);
    }
}
