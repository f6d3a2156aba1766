package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.MyApplication;

/**
 * The shake error's button: closes the screen in front.
 */
final class ShakeExitListener implements DialogInterface.OnClickListener {

	ShakeExitListener(ShakeErrorDialogTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Finishes the activity that is current at tap time; the task argument is not kept.
		MyApplication.currentActivity.finish();
	}
}
