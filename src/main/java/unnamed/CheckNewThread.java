package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.ralrotra.client3240662.R;
import org.json.JSONArray;
import org.json.JSONObject;

import cn.ralrotra.client3240662.CheckAlarmReceiver;

/**
 * Asks the server for the notices newer than the last one seen, with the stored login, and hands
 * each on as the push broadcast; the last id is kept so a notice comes once.
 */
public final class CheckNewThread extends Thread {
	private Context context;

	public CheckNewThread(CheckAlarmReceiver receiver, Context context) {
		this.context = context;
	}

	public final void run() {
		try {
			SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3240662_preferences", Context.MODE_PRIVATE);
			long lastId = prefs.getLong("NewLastID", 0);
			// The stored login is loaded into UrlBuilder.token before any request is made.
			UrlBuilder.token = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
			String url = UrlBuilder.getBaseUrl(context, "") + "/utility/Notice." + UrlBuilder.extension + "?LastID=" + lastId + UrlBuilder.getCommonParams(context);
			JSONArray notices = HttpClient.request(context, url, 0, false, false).optJSONArray("items");
			for (int i = 0; notices != null && i < notices.length(); i++) {
				JSONObject json = notices.getJSONObject(i);
				// Ids must arrive in ascending order: anything at or below lastId is skipped, so a
				// repeated or lower id is never broadcast again.
				if (json.getLong("id") <= lastId)
					continue;
				lastId = json.getLong("id");
				context.sendBroadcast(push(context, json));
			}
			// The highest id is saved only after the whole list. An exception before this leaves
			// it unchanged, so those notices are fetched again next time.
			prefs.edit().putLong("NewLastID", lastId).commit();
		} catch (Exception e) {
			ApiClient.log("CheckNewService", "check: " + e);
		}
	}

	/** The push broadcast of a notice, with the six extras the receiver reads. */
	public static Intent push(Context context, JSONObject json) {
		ZhuiNoticeInfo notice = new ZhuiNoticeInfo();
		notice.scid = json.optInt("scid");
		notice.softId = json.optInt("softId");
		notice.newLastId = json.optLong("id");
		notice.newContent = json.optString("content");
		notice.zhuiType = json.optInt("zhuiType");
		notice.zhuiId = json.optInt("zhuiId");
		// The action name carries the push_suffix string, so receivers must register the same
		// suffixed name.
		Intent push = new Intent("android.cn.zhui.push" + context.getString(R.string.push_suffix));
		push.putExtra("SCID", notice.scid);
		push.putExtra("SoftID", notice.softId);
		push.putExtra("NewLastID", notice.newLastId);
		push.putExtra("NewContent", notice.newContent);
		push.putExtra("ZhuiType", notice.zhuiType);
		push.putExtra("ZhuiID", notice.zhuiId);
		return push;
	}
}
