package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A page of the grid: its status, the text tabs (intent), the pictures (launchMode) or the
 * sub-categories (progressDialog), and the paging.
 */
public final class SearchResult {
	public StatusInfo actionGroup;
	public ArrayList intent;
	public ArrayList launchMode = new ArrayList();
	public ArrayList progressDialog = new ArrayList();
	public int totalPages;

	public SearchResult(JsonNode node) {
		actionGroup = new StatusInfo(node.getObject("StatusInfo"));
		intent = ActionGroup.parseItems(node.optJSONArray("tabs"));
		JSONArray items = node.optJSONArray("items");
		for (int i = 0; items != null && i < items.length(); i++)
			launchMode.add(new GridItem(items.optJSONObject(i)));
		JSONArray sub = node.optJSONArray("subItems");
		for (int i = 0; sub != null && i < sub.length(); i++)
			progressDialog.add(new GridEntry(sub.optJSONObject(i)));
		totalPages = node.getObject("paging").optInt("pageCount", 1);
	}
}
