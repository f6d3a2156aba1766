/*
 * The notice dialog's positive button: it stores the notice's id and check date in the
 * preferences, then opens the notice url in a viewing activity when there is one.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3240662.main;

final class NoticeOpenClickListener implements android.content.DialogInterface.OnClickListener
{
    private NoticeDialogRunnable noticeTask;

    NoticeOpenClickListener(NoticeDialogRunnable kk1)
    {
        noticeTask = kk1;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Both values are saved before the url check, so a notice without a url is still recorded.
        main.getPrefs(noticeTask.activity).save("NotifyLastID", noticeTask.notifyId);
        main.getPrefs(noticeTask.activity).save("NotifyLastCheckDate", noticeTask.checkDate);
        if(!noticeTask.url.equals(""))
        {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(noticeTask.url));
            noticeTask.activity.startActivity(intent);
        }
    }
}
