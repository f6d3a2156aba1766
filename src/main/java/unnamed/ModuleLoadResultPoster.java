package unnamed;

import cn.ralrotra.client3240662.view.ModulePageView;

/**
 * Shows a failed load result on the handler's thread, with the page's activity as context.
 */
final class ModuleLoadResultPoster implements Runnable {
    private ModuleLoadTask loader;
    private StatusInfo result;
    
    ModuleLoadResultPoster(ModuleLoadTask loader, StatusInfo result) {
        this.loader = loader;
        this.result = result;
    }
    
    public final void run() {
        loader.view.showActionResult(ModulePageView.getActivity(loader.view), result);
    }
}
