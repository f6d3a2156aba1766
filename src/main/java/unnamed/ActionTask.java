/*
 * Asks the server's SourceAction path, on a background thread, which action a source id belongs
 * to. Back on the UI thread it opens that action, or shows a long toast.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.ralrotra.client3240662.R;

/**
 * Asks the server which action an image belongs to, and opens it.
 */
public final class ActionTask extends AsyncTask {
	private Activity activity;
	private String sourceId;

	public ActionTask(Activity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			// The source id is URL-encoded as UTF-8 so any characters survive the query. Any
			// failure is printed and yields null.
			String url = UrlBuilder.getBaseUrl(activity, "") + "/action/SourceAction." + UrlBuilder.extension + "?SourceID=" + URLEncoder.encode(sourceId, "UTF-8") + UrlBuilder.getCommonParams(activity);
			return HttpClient.request(activity, url, 0, true, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	protected final void onPostExecute(Object result) {
		JsonNode node = (JsonNode) result;
		// A null node means the request failed, so the generic load error shows. A node whose
		// status failed shows the server's message instead.
		if (node != null && new StatusInfo(node.getObject("StatusInfo")).success)
			DialogHelper.openAction(activity, new ActionItem(node.getObject("action")), null);
		else
			Toast.makeText(activity, node == null ? activity.getString(R.string.app_loaderror) : node.getObject("StatusInfo").optString("message"), Toast.LENGTH_LONG).show();
	}
}
