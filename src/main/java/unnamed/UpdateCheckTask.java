package unnamed;

import cn.ralrotra.client3240662.OptionListActivity;
import cn.ralrotra.client3240662.R;

/**
 * Runs off the UI thread to query the update endpoint and post the outcome back through the
 * activity handler.
 */
final class UpdateCheckTask
  implements Runnable
{
  final UpdateCheckHolder holder;

  UpdateCheckTask(UpdateCheckHolder paramUpdateCheckHolder)
  {
    this.holder = paramUpdateCheckHolder;
  }

  @Override
  public final void run()
  {
    try
    {
      OptionListActivity localActivity = this.holder.parent.activity;
      // The common params are appended straight after "?" with no separator of their own.
      String str = UrlBuilder.getBaseUrl(localActivity, "") + "/utility/Update." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(localActivity);
      UpdateResponse localObject = new UpdateResponse(HttpClient.request(localActivity, str, 0, true, true));
      if (localObject.status.success)
      {
        // Builds the multi-line update message from string resources plus the reported latest
        // version and notes.
        String str2 = this.holder.parent.activity.getString(R.string.current_version) + "：" + this.holder.parent.activity.getString(R.string.version_name) + "\n" + this.holder.parent.activity.getString(R.string.latest_version) + "：" + localObject.latestVersion + "\n" + this.holder.parent.activity.getString(R.string.whats_new) + "：" + localObject.updateNotes;
        String str3 = localObject.downloadUrl;
        // UI work must go through the handler because this runs on a background thread.
        this.holder.parent.activity.handler.post(new UpdateAvailableTask(this, str2, str3));
      }
      else
      {
        this.holder.parent.activity.handler.post(new UpdateFailedTask(this, localObject));
      }
    }
    catch (Exception localException)
    {
      // Any network or parse failure is posted to the handler as an error instead of being thrown.
      this.holder.parent.activity.handler.post(new UpdateErrorTask(this, localException));
    }
  }
}
