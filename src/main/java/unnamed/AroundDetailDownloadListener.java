/*
 * Asks for confirmation before any download that a web page starts, handing the URL to the confirm
 * button's listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3240662.MyApplication;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopAroundDetailView;

public final class AroundDetailDownloadListener implements DownloadListener {
    public AroundDetailDownloadListener(WeShopAroundDetailView view) {

    }
    @Override
    public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The dialog is built on the application's current activity rather than on the view, so
        // that field must hold a showing activity.
        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.all_ic_info).setTitle(R.string.confirm)
                .setMessage(R.string.sure_to_download).setPositiveButton(R.string.ok, new DownloadConfirmListener(this, url))
                .setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
    }
}
