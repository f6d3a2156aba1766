package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.MyApplication;

/**
 * Exit choice of the load error dialog: closes the app.
 */
final class LoadExitListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable loadErrorTask;

	LoadExitListener(LoadErrorRunnable loadErrorTask) {
		this.loadErrorTask = loadErrorTask;
	}

	/**
	 * Exits the whole app through the application instance, not just the dialog.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.instance.exit();
	}
}
