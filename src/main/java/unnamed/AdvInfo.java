package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The header icon shown on the splash, and what a tap on it does (type 0 opens the first item).
 */
public class AdvInfo implements Serializable {
	public int linkType;
	public String iconUrl;

	public AdvInfo(JSONObject json) {
		// A missing linkType reads as 0, which opens the first item.
		linkType = json.optInt("linkType");
		iconUrl = json.optString("iconUrl");
	}
}
