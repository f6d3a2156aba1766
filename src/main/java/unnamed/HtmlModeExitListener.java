package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3240662.R;

/**
 * The bar's back button: back in the page, or at its first page the exit question.
 */
final class HtmlModeExitListener implements View.OnClickListener {
	final HtmlModeInitTask initTask;

	HtmlModeExitListener(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	public final void onClick(View v) {
		// Back walks the page's history first; the exit question, through BackButtonExitListener,
		// comes only at the first page.
		if (initTask.holder.activity.webView.canGoBack()) {
			initTask.holder.activity.webView.goBack();
			return;
		}
		new AlertDialog.Builder(initTask.holder.activity).setIcon(R.drawable.alert_wzdr).setTitle(R.string.notice)
				.setMessage(R.string.exit_alert).setPositiveButton(R.string.ok, new BackButtonExitListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
