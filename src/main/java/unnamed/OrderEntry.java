package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order: its id, state text, total, product lines, the action that opens it and the actions
 * it offers (pay, logistics, dispute).
 */
public final class OrderEntry implements Serializable {
	public String tid;
	public String state;
	public String total;
	public ArrayList items;
	public ActionItem action;
	public ArrayList actions;

	OrderEntry(JSONObject o) {
		tid = o.optString("tid");
		state = o.optString("state");
		total = o.optString("total");
		items = CartEntry.parse(o.optJSONArray("items"));
		// A missing action becomes an empty one, never null.
		action = new ActionItem(o.has("action") ? o.optJSONObject("action") : new JSONObject());
		actions = actions(o.optJSONArray("actions"));
	}

	/**
	 * Also used by LogisticResult for shipments; a null array gives an empty list.
	 */
	static ArrayList actions(JSONArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(new ActionItem(array.optJSONObject(i)));
		return list;
	}
}
