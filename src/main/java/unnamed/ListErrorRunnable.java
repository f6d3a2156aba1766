/*
 * Reports a list load failure in a dialog on the list's activity, showing the exception's message;
 * Retry starts the list view's load runnable again and Exit finishes that activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.CListFullView;

/**
 * A list that could not be loaded: tells why, with Retry and Exit.
 */
final class ListErrorRunnable implements Runnable {
	private ListLoadRunnable loader;
	private Exception error;

	ListErrorRunnable(ListLoadRunnable loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	/**
	 * Must run on the UI thread because it builds and shows a dialog; the activity is taken from
	 * the list view the loader holds.
	 */
	public final void run() {
		final Activity activity = (Activity) CListFullView.getContext(loader.listView);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.Notice).setMessage(error.getMessage())
				.setPositiveButton(R.string.Retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Each retry starts a new thread so the reload stays off the UI thread.
						new Thread(CListFullView.getLoadRunnable(loader.listView)).start();
					}
				}).setNegativeButton(R.string.exit_form, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).show();
	}
}
