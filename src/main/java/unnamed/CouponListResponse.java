/*
 * Parses a coupon list reply into its status, two coupon lists built by CouponItem.parse, and an
 * optional paging block.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of the user's coupons, the coupons offered beside them, and the paging.
 */
public final class CouponListResponse {
	public StatusInfo status;
	public ArrayList coupons;
	public ArrayList extraCoupons;
	public Paging paging;

	public static final class Paging {
		public int currentPage;
		public int pageCount;
	}

	public CouponListResponse(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		// A missing array gives an empty list, because parse stops at once on a null array.
		coupons = CouponItem.parse(node.optJSONArray("coupons"));
		extraCoupons = CouponItem.parse(node.optJSONArray("extraCoupons"));
		// Without a paging object the field stays null, so readers must check it before use.
		if (node.has("paging")) {
			paging = new Paging();
			paging.currentPage = node.getObject("paging").optInt("currentPage");
			paging.pageCount = node.getObject("paging").optInt("pageCount");
		}
	}
}
