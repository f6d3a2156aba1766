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

	public ActionItem(JSONObject o) {
		type = o.optInt("type");
		zid = o.optInt("zid");
		actionId = o.optInt("actionId");
		sourceId = o.optString("sourceId");
		actionParam = o.optString("actionParam");
		title = o.optString("title");
		iconUrl = o.optString("iconUrl");
		keepHistory = o.optBoolean("keepHistory");
		hostType = o.optString("hostType");
		cacheTime = o.optInt("cacheTime");
		apiPath = o.optString("apiPath");
		category = o.optInt("category");
		uiControl = o.optInt("uiControl");
		selected = o.optBoolean("selected");
		org.json.JSONArray types = o.optJSONArray("payTypeList");
		for (int i = 0; types != null && i < types.length(); i++)
			payTypeList.add(new ActionItem(types.optJSONObject(i)));
	}
}
