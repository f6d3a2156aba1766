package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One action of the server's menus: what it opens (type, zone, action and source ids with their
 * parameters), its title and icon.
 */
public class ActionItem implements Serializable {
	public int type;
	public int zid;
	public int actionId;
	/**
	 * The text fields start empty so that an item built with the no-argument constructor holds no
	 * null text.
	 */
	public String sourceId = "";
	public String actionParam = "";
	public String title = "";
	public String iconUrl = "";
	public boolean keepHistory;
	public String hostType = "";
	public int cacheTime;
	public String apiPath = "";
	public int category;
	public int uiControl;
	public boolean selected;
	/** The pay types offered, each an item with its type and title. */
	public java.util.ArrayList payTypeList = new java.util.ArrayList();

	public ActionItem() {
	}

	/**
	 * Missing keys read as 0, false or an empty string, as org.json's opt methods default.
	 */
	public ActionItem(JSONObject json) {
		type = json.optInt("type");
		zid = json.optInt("zid");
		actionId = json.optInt("actionId");
		sourceId = json.optString("sourceId");
		actionParam = json.optString("actionParam");
		title = json.optString("title");
		iconUrl = json.optString("iconUrl");
		keepHistory = json.optBoolean("keepHistory");
		hostType = json.optString("hostType");
		cacheTime = json.optInt("cacheTime");
		apiPath = json.optString("apiPath");
		category = json.optInt("category");
		uiControl = json.optInt("uiControl");
		selected = json.optBoolean("selected");
		// Pay types are parsed as nested items; a missing array leaves the list empty.
		org.json.JSONArray types = json.optJSONArray("payTypeList");
		for (int i = 0; types != null && i < types.length(); i++)
			payTypeList.add(new ActionItem(types.optJSONObject(i)));
	}
}
