package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One choice of a drop-down or checkbox group: the value sent and the label shown.
 */
public final class CatalogItem implements Serializable {
	public String value;
	public String label;

	CatalogItem(JSONObject json) {
		value = json.optString("value");
		label = json.optString("label");
	}

	static ArrayList parse(JSONArray array) {
		ArrayList list = new ArrayList();
		// A missing array gives an empty list, so a parent value with no children shows no
		// choices.
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(new CatalogItem(array.optJSONObject(i)));
		return list;
	}
}
