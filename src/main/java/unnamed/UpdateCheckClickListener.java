package unnamed;

import android.view.View;

/**
 * The options row update check: asks the server for the latest version.
 */
final class UpdateCheckClickListener implements View.OnClickListener {
	final OptionListAdapter parent;

	UpdateCheckClickListener(OptionListAdapter parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		// Each click starts a new thread, so the check runs off the UI thread.
		new Thread(new UpdateCheckTask(this)).start();
	}
}
