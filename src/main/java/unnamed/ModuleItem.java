package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One entry of a native module: its image, texts, the action a tap opens, and its link, whose
 * target's cover stands in for a missing image.
 */
public final class ModuleItem implements Serializable {
	public String image;
	public String title;
	public String summary;
	public String footer;
	public boolean selected;
	public ActionItem action;
	public Link link;

	public ModuleItem(JSONObject o) {
		image = o.optString("image");
		title = o.optString("title");
		summary = o.optString("summary");
		footer = o.optString("footer");
		selected = o.optBoolean("selected");
		// A missing action or link becomes an empty one, so neither field is null.
		action = new ActionItem(o.has("action") ? o.optJSONObject("action") : new JSONObject());
		link = new Link(o.has("link") ? o.optJSONObject("link") : new JSONObject());
	}

	public static final class Link implements Serializable {
		public int type;
		public Target target;

		Link(JSONObject o) {
			type = o.optInt("type");
			// The target stays null when absent, so a check is needed before reading it.
			target = o.has("target") ? new Target(o.optJSONObject("target")) : null;
		}
	}

	public static final class Target implements Serializable {
		public String url;
		public Target cover;

		Target(JSONObject o) {
			url = o.optString("url");
			// A cover nests another target and is null when absent; an empty url reads as "".
			cover = o.has("cover") ? new Target(o.optJSONObject("cover")) : null;
		}
	}
}
