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
			SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3240662_preferences", 0);
			long lastId = prefs.getLong("NewLastID", 0);
			UrlBuilder.token = context.getSharedPreferences("login", 0).getString("loginstr", "");
			String url = UrlBuilder.getBaseUrl(context, "") + "/utility/Notice." + UrlBuilder.extension + "?LastID=" + lastId + UrlBuilder.getCommonParams(context);
			JSONArray notices = HttpClient.request(context, url, 0, false, false).optJSONArray("items");
			for (int i = 0; notices != null && i < notices.length(); i++) {
				JSONObject o = notices.getJSONObject(i);
				if (o.getLong("id") <= lastId)
					continue;
				lastId = o.getLong("id");
				context.sendBroadcast(push(context, o));
			}
			prefs.edit().putLong("NewLastID", lastId).commit();
		} catch (Exception e) {
			ApiClient.log("CheckNewService", "check: " + e);
		}
	}

	/** The push broadcast of a notice, with the six extras the receiver reads. */
	public static Intent push(Context context, JSONObject o) {
		ZhuiNoticeInfo notice = new ZhuiNoticeInfo();
		notice.scid = o.optInt("scid");
		notice.softId = o.optInt("softId");
		notice.newLastId = o.optLong("id");
		notice.newContent = o.optString("content");
		notice.zhuiType = o.optInt("zhuiType");
		notice.zhuiId = o.optInt("zhuiId");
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
