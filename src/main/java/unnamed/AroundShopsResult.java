/*
 * Parses one nearby-shops answer into its status, paging, shops, areas and extra action items.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of nearby shops with its paging, the areas to pick from and the actions it offers.
 */
public final class AroundShopsResult {
	public StatusInfo status;
	public Paging paging;
	public ArrayList shops = new ArrayList();
	public ArrayList areas = new ArrayList();
	public ArrayList extra;

	public static final class Paging {
		public int currentPage, pageCount;
	}

	public AroundShopsResult(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		// Paging stays null when the answer has no paging object, so callers must check it before
		// reading page numbers.
		JSONObject pagingJson = node.optJSONObject("paging");
		if (pagingJson != null) {
			paging = new Paging();
			paging.currentPage = pagingJson.optInt("currentPage");
			paging.pageCount = pagingJson.optInt("pageCount");
		}
		// A missing shops or areas array leaves that list empty, not null.
		JSONArray array = node.optJSONArray("shops");
		for (int i = 0; array != null && i < array.length(); i++)
			shops.add(new ShopInfo(array.optJSONObject(i)));
		array = node.optJSONArray("areas");
		for (int i = 0; array != null && i < array.length(); i++)
			areas.add(new AreaInfo(array.optJSONObject(i)));
		// A missing extra array also gives an empty list.
		extra = ActionGroup.parseItems(node.optJSONArray("extra"));
	}
}
