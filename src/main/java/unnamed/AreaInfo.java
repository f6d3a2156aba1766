package unnamed;

import org.json.JSONObject;

/**
 * An area the nearby shops can be narrowed to; id 0 is every area.
 */
public final class AreaInfo {
	public int id;
	public String name;

	public AreaInfo(JSONObject json) {
		// A missing id reads as 0, which means every area.
		id = json.optInt("id");
		name = json.optString("name");
	}
}
