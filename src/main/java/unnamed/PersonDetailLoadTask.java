/*
 * Background load of a person detail page. It fetches the detail through ApiClient using the
 * page's request and stores it in the view. Then it either applies the content or posts the failed
 * status or the exception to the page's handler for the UI thread. A loading flag on the view
 * keeps runs from overlapping.
 */
package unnamed;

import cn.ralrotra.client3240662.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
    
    final PersonDetailPageView view;
    
    public PersonDetailLoadTask(PersonDetailPageView paramPersonDetailPageView) {
        this.view=paramPersonDetailPageView;
    }
    
    public final void run() {
        // The flag is set before the request and cleared on success or exception, so a second run
        // started in between does nothing.
        if (!PersonDetailPageView.isLoading(this.view)) {
            PersonDetailPageView.setLoading(this.view, true);
            ApiClient.logDebug("AppDebug", "StartLoadingHtml");
            try {
                // The request's url, id and params come from the page, and the remaining arguments
                // are the same fixed values on every load.
                PersonDetailPageView.setDetailData(this.view,ApiClient.loadPersonDetail(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getRequest(this.view).url, 
                		PersonDetailPageView.getRequest(this.view).id, "", PersonDetailPageView.getRequest(this.view).params, 1, 0, "", "", 200,PersonDetailPageView.getRequest(this.view), true));
                ApiClient.logDebug("AppDebug", "EndLoadingHtml");
                if(!PersonDetailPageView.getDetailData(this.view).result.success){
                    StatusInfo localActionResult = PersonDetailPageView.getDetailData(this.view).result;
                    PersonDetailPageView.getHandler(this.view).post(new PersonDetailResultPoster(this, localActionResult));
                }else{
                	// On success the content is applied before the flag is cleared and the
                	// progress dialog is dismissed.
                	PersonDetailPageView.applyDetail(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getDetailData(this.view).info.content);
                	PersonDetailPageView.setLoading(this.view, false);
                	PersonDetailPageView.getProgressDialog(this.view).dismiss();
                }
            } catch (Exception paramExecption) {
            	paramExecption.printStackTrace();
            	PersonDetailPageView.setLoading(this.view, false);
            	PersonDetailPageView.getProgressDialog(this.view).dismiss();
            	// The exception itself goes to the error dialog, whose Retry button starts this
            	// same task again.
            	PersonDetailPageView.getHandler(this.view).post(new PersonDetailErrorDialog(this,paramExecption));
            }
        } 
    }
}
