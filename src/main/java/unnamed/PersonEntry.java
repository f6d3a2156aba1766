package unnamed;

import org.json.JSONObject;

/**
 * A post of a person's feed: face, name, content, its picture or message box, the action line
 * and the action a tap opens.
 */
public final class PersonEntry {
	public String faceSource;
	public String title;
	public String content;
	public String imageSource;
	public String actionText;
	public PersonExtra extra;
	public ActionItem action;

	PersonEntry(JSONObject o) {
		faceSource = o.optString("face");
		title = o.optString("title");
		content = o.optString("content");
		imageSource = o.optString("image");
		actionText = o.optString("actionText");
		// extra stays null when the post has no message box, so readers must check it before use.
		extra = o.optJSONObject("extra") == null ? null : new PersonExtra(o.optJSONObject("extra"));
		// A post without an action still gets an ActionItem, built from an empty object.
		action = new ActionItem(o.has("action") ? o.optJSONObject("action") : new JSONObject());
	}
}
