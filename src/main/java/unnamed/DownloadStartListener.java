/*
 * Asks the user to confirm a web view download in a dialog over the app's current activity,
 * instead of starting it directly.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3240662.MyApplication;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.InnerWebView;

public final class DownloadStartListener implements DownloadListener {
  public DownloadStartListener(InnerWebView webView) {}
  @Override
  public final void onDownloadStart(final String url, final String s,
      final String s2, final String s3, final long size) {
    // OK hands the URL to DownloadConfirmListener, and Cancel goes to DownloadCancelListener.
    new android.app.AlertDialog.Builder(MyApplication.currentActivity)
        .setIcon(R.drawable.icon)
        .setTitle(R.string.Notice)
        .setMessage(R.string.ConfirmDownload)
        .setPositiveButton(R.string.OK, new DownloadConfirmListener(this, url))
        .setNegativeButton(R.string.Cancel, new DownloadCancelListener(this))
        .show();
  }
}
