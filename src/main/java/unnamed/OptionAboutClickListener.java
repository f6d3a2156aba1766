/*
 * Shows an About dialog with the app icon, the app name as title, and the current-version label
 * joined to the version name.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3240662.R;

/**
 * The options row about: the app's name and version.
 */
final class OptionAboutClickListener implements View.OnClickListener {
	private OptionListAdapter parent;

	OptionAboutClickListener(OptionListAdapter parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		// The OK button has no listener; an AlertDialog button dismisses the dialog by itself.
		new AlertDialog.Builder(parent.activity).setIcon(R.drawable.icon).setTitle(R.string.app_name)
				.setMessage(parent.activity.getString(R.string.current_version) + "\uFF1A" + parent.activity.getString(R.string.version_name)).setPositiveButton(R.string.OK, null).show();
	}
}
