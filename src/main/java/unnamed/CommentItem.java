package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A comment: who wrote it (face, name, id, gender, level), its text, pictures and time, whether it
 * is the user's own to delete, its ids with the user id a reply goes to, and its approvals.
 */
public final class CommentItem {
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

	public CommentItem(JSONObject o) {
		org.json.JSONArray pictures = o.optJSONArray("images");
		for (int i = 0; pictures != null && i < pictures.length(); i++)
			images.add(pictures.optString(i));
		avatarUrl = o.optString("avatar");
		nickname = o.optString("nickname");
		content = o.optString("content");
		time = o.optString("time");
		gender = o.optInt("gender");
		deletable = o.optBoolean("deletable");
		commentKey = o.optString("commentKey");
		commentId = o.optLong("commentId");
		userId = o.optLong("userId");
		replyId = o.optLong("replyId");
		level = o.optInt("level");
		approvalCount = o.optInt("approvalCount");
	}
}
