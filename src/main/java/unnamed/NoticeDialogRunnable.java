/*
 * Shows a notice dialog on the home activity. Its button labels depend on whether the notice has a
 * url. The package-visible fields are read by NoticeOpenClickListener when the positive button is
 * pressed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.main;

public final class NoticeDialogRunnable implements Runnable
{
    public NoticeDialogRunnable(main main1, String s, String s1, String s2, String s3)
    {
        activity = main1;
        url = s;
        message = s1;
        notifyId = s2;
        checkDate = s3;
    }

    public final void run()
    {
        String s = activity.getString(R.string.notice_open);
        String s1 = activity.getString(R.string.notice_later);
        // An empty url means nothing can be opened, so the open and later labels become ok and
        // close.
        if(url.equals(""))
        {
            s = activity.getString(R.string.notice_ok);
            s1 = activity.getString(R.string.notice_close);
        }
        (new AlertDialog.Builder(activity)).setIcon(R.drawable.icon).setTitle(R.string.notice_title).setMessage(message).setPositiveButton(s, new NoticeOpenClickListener(this)).setNegativeButton(s1, new NoticeLaterClickListener(this)).show();
    }

    /**
     * These four fields are package-visible for NoticeOpenClickListener; message is needed only
     * here.
     */
    final main activity;
    final String url;
    private String message;
    final String notifyId;
    final String checkDate;
}
