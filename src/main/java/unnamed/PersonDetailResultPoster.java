/*
 * Carries a person detail load's failed status to the page's handler. There, showActionResult
 * presents it on the page's activity.
 */
package unnamed;

import cn.ralrotra.client3240662.view.PersonDetailPageView;

final class PersonDetailResultPoster implements Runnable {
	private PersonDetailLoadTask loader;
	private StatusInfo result;
	
	PersonDetailResultPoster(PersonDetailLoadTask paramPersonDetailLoadTask, StatusInfo paramActionResult) {
		this.loader = paramPersonDetailLoadTask;
		this.result = paramActionResult;
	}
	
	public final void run() {
		this.loader.view.showActionResult(PersonDetailPageView.getActivity(this.loader.view), this.result);
	}
}
