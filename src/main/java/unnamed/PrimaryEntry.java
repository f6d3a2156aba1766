package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A row of a list: its title, summary, picture and the action it opens.
 */
public class PrimaryEntry {
	public String title;
	public String summary;
	public String image;
	public ActionItem action;

	PrimaryEntry(JSONObject o) {
		title = o.optString("title");
		summary = o.optString("summary");
		image = o.optString("image");
		action = new ActionItem(o.has("action") ? o.optJSONObject("action") : new JSONObject());
	}

	/** The rows of a list answer; a row with a picture is a PrimaryItem. */
	static ArrayList parse(org.json.JSONArray array, boolean secondary) {
		ArrayList list = new ArrayList();
		// A null array gives an empty list.
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			if (secondary)
				list.add(o.optString("summary").equals("") ? new SecondaryEntry(o) : new SecondaryItem(o));
			else
				list.add(o.optString("image").equals("") ? new PrimaryEntry(o) : new PrimaryItem(o));
		}
		return list;
	}
}
