package unnamed;

import org.json.JSONObject;

/**
 * A sub-category of the grid: its filter id and picture.
 */
public final class GridEntry {
	public String id;
	public String imageUrl;

	GridEntry(JSONObject o) {
		id = o.optString("id");
		imageUrl = o.optString("image");
	}
}
