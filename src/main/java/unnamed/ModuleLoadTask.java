/*
 * Background load of a module page. It fetches the page through ApiClient and stores it in the
 * view. Then it either reports success or posts the failed status or the exception to the page's
 * handler, so the UI thread shows it.
 */
package unnamed;

import cn.ralrotra.client3240662.view.ModulePageView;

public final class ModuleLoadTask implements Runnable {
    
    final ModulePageView view;
    
    public ModuleLoadTask(ModulePageView view) {
        this.view = view;
    }
    
    public final void run() {
        try {
            // The loading flag keeps a second run from starting while one is in progress. The
            // catch block clears it, so Retry can run the task again.
            if (!ModulePageView.isLoading(view)) {
                ModulePageView.setLoading(view, true);
                ModulePageView.setPageData(view, ApiClient.requestPage(ModulePageView.getActivity(view),
                        ModulePageView.getModuleId(view), ModulePageView.getModuleParams(view)));
                if(!ModulePageView.getPageData(view).status.success){
                    StatusInfo status = ModulePageView.getPageData(view).status;
                    ModulePageView.getResultHandler(view).post(new ModuleLoadResultPoster(this, status));
                }else{
                    ModulePageView.onLoadSuccess(view);
                    ModulePageView.getProgressDialog(view).dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ModulePageView.setLoading(view, false);
            ModulePageView.getProgressDialog(view).dismiss();
            // The exception goes to the error dialog, whose Retry button starts this same task on
            // a new thread.
            ModulePageView.getResultHandler(view).post(new ModuleLoadErrorDialog(this,e));
        }
    }
}
