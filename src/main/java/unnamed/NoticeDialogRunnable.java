package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.main;

/**
 * Shows a notice dialog whose buttons depend on whether a url is given.
 */
public final class NoticeDialogRunnable implements Runnable
{
    public NoticeDialogRunnable(main activity, String url, String message, String notifyId, String checkDate)
    {
        this.activity = activity;
        this.url = url;
        this.message = message;
        this.notifyId = notifyId;
        this.checkDate = checkDate;
    }

    public final void run()
    {
        String positiveLabel = activity.getString(R.string.notice_open);
        String negativeLabel = activity.getString(R.string.notice_later);
        // An empty url gets the other pair of button labels, as there is nothing to open.
        if(url.equals(""))
        {
            positiveLabel = activity.getString(R.string.notice_ok);
            negativeLabel = activity.getString(R.string.notice_close);
        }
        (new AlertDialog.Builder(activity)).setIcon(R.drawable.icon).setTitle(R.string.notice_title).setMessage(message).setPositiveButton(positiveLabel, new NoticeOpenClickListener(this)).setNegativeButton(negativeLabel, new NoticeLaterClickListener(this)).show();
    }

    final main activity;
    final String url;
    private String message;
    final String notifyId;
    final String checkDate;
}
