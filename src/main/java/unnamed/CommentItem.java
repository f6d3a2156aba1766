package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A comment: who wrote it (face, name, id, gender, level), its text, pictures and time, whether it
 * is the user's own to delete, its ids with the user id a reply goes to, and its approvals.
 */
public final class CommentItem {
	/**
	 * Holds each picture entry as the string optString gives.
	 */
	public ArrayList images = new ArrayList();
	public String avatarUrl;
	public String nickname;
	public String content;
	public String time;
	public int gender;
	public boolean deletable;
	public String commentKey;
	public long commentId;
	public long userId;
	public long replyId;
	public int level;
	public int approvalCount;

	public CommentItem(JSONObject json) {
		// Missing fields fall back to the opt defaults: an empty string, 0 or false, and no
		// pictures.
		org.json.JSONArray pictures = json.optJSONArray("images");
		for (int i = 0; pictures != null && i < pictures.length(); i++)
			images.add(pictures.optString(i));
		avatarUrl = json.optString("avatar");
		nickname = json.optString("nickname");
		content = json.optString("content");
		time = json.optString("time");
		gender = json.optInt("gender");
		deletable = json.optBoolean("deletable");
		// The commentKey, not commentId, is what deleteComment is given.
		commentKey = json.optString("commentKey");
		commentId = json.optLong("commentId");
		userId = json.optLong("userId");
		replyId = json.optLong("replyId");
		level = json.optInt("level");
		approvalCount = json.optInt("approvalCount");
	}
}
