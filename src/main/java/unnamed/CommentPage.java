package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A page of comments: the status, which page of how many, and the page's comments.
 */
public final class CommentPage {
	public StatusInfo status;
	public Paging paging = new Paging();
	public ArrayList items = new ArrayList();

	public CommentPage(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		// Missing page numbers read as 0 through optInt.
		paging.currentPage = node.getObject("paging").optInt("currentPage");
		paging.pageCount = node.getObject("paging").optInt("pageCount");
		JSONArray list = node.optJSONArray("items");
		// A missing items array leaves the list empty instead of failing.
		for (int i = 0; list != null && i < list.length(); i++)
			items.add(new CommentItem(list.optJSONObject(i)));
	}

	public static final class Paging {
		public int currentPage;
		public int pageCount;
	}
}
