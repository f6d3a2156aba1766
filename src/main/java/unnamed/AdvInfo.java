package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The header icon shown on the splash, and what a tap on it does (type 0 opens the first item).
 */
public class AdvInfo implements Serializable {
	public int linkType;
	public String iconUrl;

	public AdvInfo(JSONObject o) {
		linkType = o.optInt("linkType");
		iconUrl = o.optString("iconUrl");
	}
}
