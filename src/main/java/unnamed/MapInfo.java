package unnamed;

import org.json.JSONObject;

/**
 * Where a grid item is on the map.
 */
public final class MapInfo {
	public PoiInfo poi;

	MapInfo(JSONObject o) {
		// A null node is read as empty, so poi is never null.
		poi = new PoiInfo(o == null ? new JSONObject() : o);
	}
}
