/*
 * Queries the server's update endpoint for UpdateCheckClickListener and reports back through the
 * activity's handler. UpdateAvailableTask gets a ready-made message and the download URL,
 * UpdateFailedTask gets the response, and UpdateErrorTask gets any exception.
 */
package unnamed;

import cn.ralrotra.client3240662.OptionListActivity;
import cn.ralrotra.client3240662.R;

final class UpdateCheckTask
  implements Runnable
{
  final UpdateCheckClickListener row;

  UpdateCheckTask(UpdateCheckClickListener holder)
  {
    this.row = holder;
  }

  @Override
  public final void run()
  {
    try
    {
      OptionListActivity activity = this.row.parent.activity;
      String url = UrlBuilder.getBaseUrl(activity, "") + "/utility/Update." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(activity);
      UpdateResponse response = new UpdateResponse(HttpClient.request(activity, url, 0, true, true));
      if (response.status.success)
      {
        // The message has three lines, each a label from string resources joined by a full-width
        // colon to its value: the app's version name, the latest version, and the update notes.
        String message = this.row.parent.activity.getString(R.string.current_version) + "：" + this.row.parent.activity.getString(R.string.version_name) + "\n" + this.row.parent.activity.getString(R.string.latest_version) + "：" + response.latestVersion + "\n" + this.row.parent.activity.getString(R.string.whats_new) + "：" + response.updateNotes;
        String downloadUrl = response.downloadUrl;
        this.row.parent.activity.handler.post(new UpdateAvailableTask(this, message, downloadUrl));
      }
      else
      {
        this.row.parent.activity.handler.post(new UpdateFailedTask(this, response));
      }
    }
    catch (Exception e)
    {
      this.row.parent.activity.handler.post(new UpdateErrorTask(this, e));
    }
  }
}
