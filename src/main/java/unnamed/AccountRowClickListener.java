package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.ralrotra.client3240662.R;

/**
 * The options row account: shows who is logged in and offers to manage the account.
 */
final class AccountRowClickListener implements View.OnClickListener {
	final OptionListAdapter parent;

	AccountRowClickListener(OptionListAdapter parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		// Read at each click, so the dialog shows the currently stored name.
		String name = parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		// Only the positive button acts; Cancel just closes the dialog.
		new AlertDialog.Builder(parent.activity).setTitle(R.string.manageaccount).setMessage(name)
				.setPositiveButton(R.string.manageaccount, new ExtendAccountClickListener(this)).setNegativeButton(R.string.Cancel, null).show();
	}
}
