package unnamed;

import org.json.JSONObject;

/**
 * One of a shop's items shown on a product: its title and action.
 */
public final class ShopItemEntry {
	public String title;
	public ActionItem action;

	ShopItemEntry(JSONObject o) {
		title = o.optString("title");
		// A missing action still gives an ActionItem, built from an empty object.
		action = new ActionItem(o.has("action") ? o.optJSONObject("action") : new JSONObject());
	}
}
