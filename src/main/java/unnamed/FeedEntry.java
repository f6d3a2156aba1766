/*
 * Reads one friend-feed entry from a JSON object with org.json's opt methods, so missing keys
 * become "" or 0. parse turns an array into a list of entries.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A row of the friend feed: who, when, what, where from, its pictures and its comment count.
 */
public final class FeedEntry {
	public String avatar;
	public String nickname;
	public String time;
	public String content;
	public String source;
	/**
	 * Empty when the JSON has no images; FriendDynamicAdapter then shows the comment-count row.
	 */
	public ArrayList images = new ArrayList();
	public int commentCount;

	FeedEntry(JSONObject o) {
		avatar = o.optString("avatar");
		nickname = o.optString("nickname");
		time = o.optString("time");
		content = o.optString("content");
		source = o.optString("source");
		org.json.JSONArray pictures = o.optJSONArray("images");
		// A missing "images" array leaves the list empty instead of failing.
		for (int i = 0; pictures != null && i < pictures.length(); i++)
			images.add(pictures.optString(i));
		// optInt yields 0 when the key is absent.
		commentCount = o.optInt("commentCount");
	}

	public static ArrayList parse(org.json.JSONArray array) {
		ArrayList list = new ArrayList();
		// A null array gives an empty list.
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(new FeedEntry(array.optJSONObject(i)));
		return list;
	}
}
