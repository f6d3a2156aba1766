/*
 * Download listener for a module page's web view that asks before any download starts. A confirm
 * dialog, built on MyApplication.currentActivity, passes only the URL to DownloadConfirmListener
 * on OK and calls DownloadCancelListener on Cancel. User agent, content disposition, MIME type and
 * length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3240662.MyApplication;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.ModulePageView;

public final class ModuleDownloadListener implements DownloadListener {
    
    public ModuleDownloadListener(ModulePageView view) {
        
    }
    
    /**
     * The dialog is built on the activity in front.
     */
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
                                      String mimeType, long contentLength) {
        (new AlertDialog.Builder(MyApplication.currentActivity)).setIcon(R.drawable.icon)
                                      .setTitle(R.string.Notice)
                                      .setMessage(R.string.ConfirmDownload)
                                      .setPositiveButton(R.string.OK,
                                                         new DownloadConfirmListener(this, url))
                                      .setNegativeButton(R.string.Cancel,
                                                         new DownloadCancelListener(this)).show();
    }
    
}
