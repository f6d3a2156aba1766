package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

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

	public final void run() {
		final Activity activity = (Activity) CListFullView.getContext(loader.listView);
		new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(2131165224).setMessage(error.getMessage())
				.setPositiveButton(2131165223, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						new Thread(CListFullView.getLoadRunnable(loader.listView)).start();
					}
				}).setNegativeButton(2131165225, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).show();
	}
}
