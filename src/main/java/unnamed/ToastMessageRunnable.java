/*
 * Shows the server's error message as a toast when a catalog request fails; the duration 1 is
 * Toast.LENGTH_LONG.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.view.ActionView;

final class ToastMessageRunnable implements Runnable {

	private CatalogSpinnerListener owner;

	private String message;

	ToastMessageRunnable(CatalogSpinnerListener owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(owner.actionView), message, 1).show();
	}
}
