package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A page of the grid: its status, the text tabs, the pictures (gridItems) or the
 * sub-categories (subItems), and the paging.
 */
public final class SearchResult {
	public StatusInfo status;
	public ArrayList tabs;
	public ArrayList gridItems = new ArrayList();
	public ArrayList subItems = new ArrayList();
	public int totalPages;

	public SearchResult(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		tabs = ActionGroup.parseItems(node.optJSONArray("tabs"));
		JSONArray items = node.optJSONArray("items");
		// Both lists start empty, so a missing array just leaves its list empty.
		for (int i = 0; items != null && i < items.length(); i++)
			gridItems.add(new GridItem(items.optJSONObject(i)));
		JSONArray sub = node.optJSONArray("subItems");
		for (int i = 0; sub != null && i < sub.length(); i++)
			subItems.add(new GridEntry(sub.optJSONObject(i)));
		// pageCount defaults to 1 when the paging object lacks it.
		totalPages = node.getObject("paging").optInt("pageCount", 1);
	}
}
