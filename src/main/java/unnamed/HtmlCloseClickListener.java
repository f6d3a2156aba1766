/*
 * Asks, on tapping close, whether to leave the app; OK hands off to CloseButtonExitListener, and
 * Cancel only dismisses.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3240662.R;

/**
 * The close button: asks whether to exit the app.
 */
final class HtmlCloseClickListener implements View.OnClickListener {
	final HtmlModeInitTask initTask;

	HtmlCloseClickListener(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	public final void onClick(View v) {
		// A null negative listener still dismisses the dialog.
		new AlertDialog.Builder(initTask.holder.activity).setIcon(R.drawable.alert_wzdr).setTitle(R.string.notice)
				.setMessage(R.string.exit_alert).setPositiveButton(R.string.ok, new CloseButtonExitListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
