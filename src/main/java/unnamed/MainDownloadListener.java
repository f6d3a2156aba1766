package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3240662.main;

/**
 * Asks for confirmation before any download starts from the web view.
 */
public final class MainDownloadListener implements DownloadListener
{
    public MainDownloadListener(main main1)
    {
        activity = main1;
    }

    /**
     * Only the url is used; mime type, agent and length are ignored.
     */
    public final void onDownloadStart(final String url, String s, String s1, String s2, long l)
    {
        (new AlertDialog.Builder(activity)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
    }

    final main activity;
}
