/*
 * Shows, through the login view's message method on the UI thread, why a code request failed: the
 * server's status message, or the generic load error when the status is null.
 */
package unnamed;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable {
	SendCodeResultRunnable(SendCodeRequestRunnable parent, StatusInfo result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopLoginView.showMessage(this.parent.parent.loginView, WeShopLoginView.getContext(this.parent.parent.loginView), this.result != null ? this.result.message : WeShopLoginView.getContext(this.parent.parent.loginView).getString(R.string.app_loaderror));
	}

	private SendCodeRequestRunnable parent;
	private StatusInfo result;
}
