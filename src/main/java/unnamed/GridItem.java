package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A picture of the grid or a point of the map, with the actions it opens.
 */
public final class GridItem {
	public String imageUrl;
	public String title;
	public ArrayList actions;
	public MapInfo mapInfo;

	GridItem(JSONObject o) {
		imageUrl = o.optString("image");
		title = o.optString("title");
		actions = ActionGroup.parseItems(o.optJSONArray("actions"));
		mapInfo = new MapInfo(o.optJSONObject("poi"));
	}
}
