/*
 * Serializable page of usable coupons. It wraps each entry of the items array in a ListEntry and
 * reads an optional paging block.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the coupons that can be used, as list rows, and the paging.
 */
public final class CouponListResult implements Serializable {
	public StatusInfo status;
	public ArrayList items = new ArrayList();
	public Paging paging;

	public static final class Paging implements Serializable {
		public int page;
		public int pageCount;
	}

	public CouponListResult(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		org.json.JSONArray array = node.optJSONArray("items");
		// A missing items array leaves the list empty rather than null.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ListEntry(array.optJSONObject(i)));
		// Without a paging object the field stays null. The page number is read from "page", not
		// "currentPage" as in CouponListResponse.
		if (node.has("paging")) {
			paging = new Paging();
			paging.page = node.getObject("paging").optInt("page");
			paging.pageCount = node.getObject("paging").optInt("pageCount");
		}
	}
}
