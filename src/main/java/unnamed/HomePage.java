package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user's home page: the user's name, face and introduction, and a page of the user's posts.
 */
public final class HomePage implements Serializable {
	/**
	 * Serializable, so every field's type, including StatusInfo and ListEntry, must be
	 * serializable as well.
	 */
	public StatusInfo status;
	public String nickname;
	public String avatar;
	public String intro;
	/**
	 * Each post is a ListEntry; the list stays empty when the answer has no posts array.
	 */
	public ArrayList posts = new ArrayList();

	public HomePage(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		nickname = node.optString("nickname");
		avatar = node.optString("avatar");
		intro = node.optString("intro");
		org.json.JSONArray array = node.optJSONArray("posts");
		for (int i = 0; array != null && i < array.length(); i++)
			posts.add(new ListEntry(array.optJSONObject(i)));
	}
}
