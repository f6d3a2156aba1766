package unnamed;

import java.util.ArrayList;

/**
 * A page of a list: its status, its rows of either kind or its map points, and the paging.
 */
public final class ListResult {
	public StatusInfo status;
	public ArrayList primaryItems;
	public ArrayList secondaryItems;
	public ArrayList items;
	public ArrayList gridItems = new ArrayList();
	public int page;
	public int totalPages;

	public ListResult(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		// The same parser reads all three row arrays; only the secondary rows pass true.
		primaryItems = PrimaryEntry.parse(node.optJSONArray("primary"), false);
		secondaryItems = PrimaryEntry.parse(node.optJSONArray("secondary"), true);
		items = PrimaryEntry.parse(node.optJSONArray("items"), false);
		// Map points are kept apart from the rows; a missing array leaves gridItems empty.
		org.json.JSONArray points = node.optJSONArray("points");
		for (int i = 0; points != null && i < points.length(); i++)
			gridItems.add(new GridItem(points.optJSONObject(i)));
		// Missing paging or missing keys read as page 1 of 1.
		page = node.getObject("paging").optInt("page", 1);
		totalPages = node.getObject("paging").optInt("pageCount", 1);
	}
}
