/*
 * On reload, asks PersonDetailPageView to load its detail again for the view's current activity,
 * which is looked up when the reload happens.
 */
package unnamed;

import cn.ralrotra.client3240662.view.PersonDetailPageView;

public final class PersonDetailReloadCallback implements ReloadCallback {
	private PersonDetailPageView view;
	
	public PersonDetailReloadCallback(PersonDetailPageView paramPersonDetailPageView) {
		this.view=paramPersonDetailPageView;
	}
	
	public final void onReload() {
		PersonDetailPageView.loadDetail(this.view, PersonDetailPageView.getActivity(this.view));
	}
}
