/*
 * Loads logistics data for the clicked item off the UI thread and hands the result to the view's
 * handler for display. The progress dialog is dismissed on success and on failure; on failure
 * nothing is posted and the error is only logged.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3240662.view.WeShopLogisticView;

final class LogisticLoadRunnable implements Runnable {
	LogisticLoadRunnable(LogisticItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			// The item's action parameter selects which logistics record is fetched.
			LogisticResult result = ApiClient.getLogistic((Context) WeShopLogisticView.getContext(this.parent.view), this.parent.item.actionParam);
			WeShopLogisticView.getProgressDialog(this.parent.view).dismiss();
			WeShopLogisticView.getHandler(this.parent.view).post(new LogisticShowRunnable(this, result));
		} catch (Exception e) {
			WeShopLogisticView.getProgressDialog(this.parent.view).dismiss();
			e.printStackTrace();
		}

	}

	final LogisticItemClickListener parent;
}
