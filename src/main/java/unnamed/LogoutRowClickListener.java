/*
 * Confirms a logout before it happens: OK passes control to LogoutClickListener, and Cancel, which
 * has no listener, only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3240662.R;

/**
 * The options row logout: asks first.
 */
final class LogoutRowClickListener implements View.OnClickListener {
	/**
	 * LogoutClickListener is given this object and can reach the adapter through this field.
	 */
	final OptionListAdapter parent;

	LogoutRowClickListener(OptionListAdapter parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(parent.activity).setTitle(R.string.option_logout).setMessage(R.string.logout_ask)
				.setPositiveButton(R.string.OK, new LogoutClickListener(this)).setNegativeButton(R.string.Cancel, null).show();
	}
}
