package unnamed;

import cn.ralrotra.client3240662.view.WeShopLogisticView;

/**
 * Shows the loaded shipment's tracking, or the server's message, on the UI thread.
 */
final class LogisticShowRunnable implements Runnable {
	private LogisticLoadRunnable parent;
	private LogisticResult result;

	LogisticShowRunnable(LogisticLoadRunnable parent, LogisticResult result) {
		this.parent = parent;
		this.result = result;
	}

	/**
	 * On failure the whole status goes to the error dialog, along with its message.
	 */
	public final void run() {
		if (result.status.success)
			parent.parent.view.showTracking(result.tracking);
		else
			DialogHelper.showError(WeShopLogisticView.getContext(parent.parent.view), result.status.message, result.status);
	}
}
