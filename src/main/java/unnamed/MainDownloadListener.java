/*
 * Handles download requests from a web view by asking the user first. OK passes the URL to
 * DownloadConfirmListener and Cancel goes to DownloadCancelListener. The MIME type, length and
 * other arguments are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.main;

public final class MainDownloadListener implements DownloadListener
{
    public MainDownloadListener(main main1)
    {
        activity = main1;
    }

    public final void onDownloadStart(final String url, String s, String s1, String s2, long l)
    {
        (new AlertDialog.Builder(activity)).setIcon(R.drawable.icon).setTitle(R.string.Notice).setMessage(R.string.ConfirmDownload).setPositiveButton(R.string.OK, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.Cancel, new DownloadCancelListener(this)).show();
    }

    final main activity;
}
