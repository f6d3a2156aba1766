/*
 * Runnable posted to the person detail page's handler when a load throws. It shows a Notice dialog
 * with the exception's message and Retry and Exit buttons. Any exception while building or showing
 * the dialog is printed and dropped.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
	
	/**
	 * Package-visible so the retry and exit listeners can reach the page view through it.
	 */
	final PersonDetailLoadTask loader;
	
	private Exception error;
	
	PersonDetailErrorDialog(PersonDetailLoadTask paramPersonDetailLoadTask,Exception paramExeption) {
		this.loader=paramPersonDetailLoadTask;
		this.error = paramExeption;
	}
	
	public final void run() {
		try {
			new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loader.view)).setIcon(R.drawable.icon)
			.setTitle(R.string.Notice)
			.setMessage(this.error.getMessage())
			.setPositiveButton(R.string.Retry,
					new PersonDetailErrorRetryListener(this))
					.setNegativeButton(R.string.exit_form,
							new PersonDetailErrorExitListener(this)).show();
		} catch (Exception paramExecption) {
			paramExecption.printStackTrace();
		}
	}
}
