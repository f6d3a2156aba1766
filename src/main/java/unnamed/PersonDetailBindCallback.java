/*
 * On confirm, passes the page view's detail data to its activity's bindDetail. Both are read
 * through PersonDetailPageView's static accessors at confirm time.
 */
package unnamed;

import cn.ralrotra.client3240662.view.PersonDetailPageView;

public final class PersonDetailBindCallback implements ConfirmCallback {
	private PersonDetailPageView view;
	
	public PersonDetailBindCallback(PersonDetailPageView paramPersonDetailPageView) {
		this.view=paramPersonDetailPageView;
	}
	
	public final void onConfirm() {
		PersonDetailPageView.getActivity(this.view).bindDetail(PersonDetailPageView.getDetailData(this.view));
	}
}
