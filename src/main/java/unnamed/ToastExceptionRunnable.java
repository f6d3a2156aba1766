/*
 * Shows a long toast with the exception's message. CatalogSpinnerListener posts it to the view's
 * handler so the toast is created on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.view.ActionView;

final class ToastExceptionRunnable implements Runnable {

	private CatalogSpinnerListener owner;
	private Exception exception;

	ToastExceptionRunnable(CatalogSpinnerListener owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(owner.actionView), exception.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
