package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a server form: its kind (1 text, 2 number, 3 password, 4 drop-down, 5 checkboxes,
 * 6 comment, 7 camera photo, 8 file, 9 image link), name, label and value; a drop-down's options,
 * catalog and the drop-down that fills it; an image link's source.
 */
public final class ActionFormItem implements Serializable {
	public int type;
	public String name;
	public String label;
	public String value;
	public String catalogId;
	public String parent;
	public String sourceId;
	/**
	 * Replaced in the constructor by the parsed "options".
	 */
	public ArrayList options = new ArrayList();

	/**
	 * Missing keys read as 0 or "", so a missing type matches none of the listed kinds.
	 */
	public ActionFormItem(JSONObject json) {
		type = json.optInt("type");
		name = json.optString("name");
		label = json.optString("label");
		value = json.optString("value");
		catalogId = json.optString("catalogId");
		parent = json.optString("parent");
		sourceId = json.optString("sourceId");
		options = CatalogItem.parse(json.optJSONArray("options"));
	}
}
