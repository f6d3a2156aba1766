/*
 * Runnable that puts loaded module page data on screen in one of two modes. HTML content goes into
 * the web view; otherwise the page's renderer draws natively into the content layout. It reads
 * everything from ModulePageView's stored page data, so it must run after a load has stored that
 * data. It refreshes the view at the end in both modes.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.ModulePageView;

public final class ModuleContentUpdater implements Runnable {
    
    private ModulePageView view;
    
    public ModuleContentUpdater(ModulePageView paramModulePageView) {
        view = paramModulePageView;
    }
    
    public final void run() {
        // A non-empty html string selects web mode. The native layout is hidden, so only one of
        // the two views is visible.
        if (!ModulePageView.getPageData(this.view).html.equals("")) {
            ModulePageView.getContentLayout(this.view).setVisibility(View.GONE);
            ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
            // The base URL from UrlBuilder is what relative links and images in the html resolve
            // against.
            ModulePageView.getWebView(this.view).loadDataWithBaseURL(UrlBuilder.getBaseUrl(ModulePageView.getActivity(this.view), ""),
                                                              ModulePageView.getPageData(this.view).html, "text/html",
                                                              "utf-8", "");
        } else {
            ModulePageView.getWebView(this.view).setVisibility(View.GONE);
            ModulePageView.getContentLayout(this.view).setVisibility(View.VISIBLE);
            // A color of 0 counts as unset and leaves the layout's current background as it is.
            if (ModulePageView.getPageData(this.view).backgroundColor != 0)
                ModulePageView.getContentLayout(this.view).setBackgroundColor(ModulePageView.getPageData(this.view).backgroundColor);
            if(ModulePageView.getPageData(this.view).backgroundImage != null && !ModulePageView.getPageData(this.view).backgroundImage.equals("")){
                // The background image loads in an ImageLoadTask while rendering carries on below.
                new ImageLoadTask(ModulePageView.getActivity(this.view), ModulePageView.getContentLayout(this.view),
                    ModulePageView.getPageData(this.view).backgroundImage).execute();
            }
            ModulePageView.getRenderer(this.view).render(ModulePageView.getPageData(this.view), ModulePageView.getActivity(this.view));
            // In native mode the loading flag is cleared here. In web mode
            // ModuleWebViewClient.onPageFinished clears it instead.
            ModulePageView.setLoading(this.view, false);  
        } 
        ModulePageView.refreshView(this.view);
    }
}
