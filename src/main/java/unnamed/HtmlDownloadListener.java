/*
 * Puts a confirm dialog in front of each download the web view starts; only the url goes on to
 * DownloadConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;
import cn.ralrotra.client3240662.R;

/**
 * Asks before a download the page starts.
 */
final class HtmlDownloadListener implements DownloadListener {
	private HtmlModeInitTask initTask;

	HtmlDownloadListener(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	/**
	 * Agent, disposition, type and length are not used.
	 */
	public final void onDownloadStart(String url, String agent, String disposition, String type, long length) {
		// Each listener receives this listener as its owner.
		new AlertDialog.Builder(initTask.holder.activity).setIcon(R.drawable.icon).setTitle(R.string.Notice).setMessage(R.string.ConfirmDownload)
				.setPositiveButton(R.string.OK, new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.Cancel, new DownloadCancelListener(this)).show();
	}
}
