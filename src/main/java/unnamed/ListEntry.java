/*
 * Builds a list row from a JSON object, filling defaults for absent keys.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A list row: its pictures, title, summary and action.
 */
public final class ListEntry implements Serializable {
	public ArrayList images = new ArrayList();
	public String title;
	public CouponItem.Text summary;
	public ActionItem action;

	ListEntry(JSONObject o) {
		org.json.JSONArray pictures = o.optJSONArray("images");
		for (int i = 0; pictures != null && i < pictures.length(); i++)
			images.add(pictures.optString(i));
		// A row with no pictures gets one empty url, so images.get(0) is safe on every row.
		if (images.isEmpty())
			images.add("");
		title = o.optString("title");
		summary = o.has("summary") ? new CouponItem.Text(o.optString("summary")) : null;
		// A missing "action" key still yields an ActionItem, parsed from an empty object.
		action = new ActionItem(o.has("action") ? o.optJSONObject("action") : new JSONObject());
	}
}
