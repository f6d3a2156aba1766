package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A page of a person's feed: its status with the actions offered instead, the posts, and the
 * paging.
 */
public final class PersonDetail {
	public StatusInfo result;
	public Info info = new Info();
	public int totalPages;

	public static final class Info {
		public ArrayList content = new ArrayList();
	}

	public PersonDetail(JsonNode node) {
		result = new StatusInfo(node.getObject("StatusInfo"));
		JSONArray items = node.optJSONArray("items");
		// A missing items array leaves the content list empty.
		for (int i = 0; items != null && i < items.length(); i++)
			info.content.add(new PersonEntry(items.optJSONObject(i)));
		// pageCount defaults to 1, so a feed without it has a single page.
		totalPages = node.getObject("paging").optInt("pageCount", 1);
	}
}
