package unnamed;

import org.json.JSONObject;

/**
 * A post's message box: its title, content and picture, and its comment and like counts.
 */
public final class PersonExtra {
	public String title;
	public String content;
	public String imageSource;
	public int commentCount;
	public int likeCount;

	PersonExtra(JSONObject o) {
		// Missing text fields read as empty strings and missing counts as 0.
		title = o.optString("title");
		content = o.optString("content");
		imageSource = o.optString("image");
		commentCount = o.optInt("comments");
		likeCount = o.optInt("likes");
	}
}
