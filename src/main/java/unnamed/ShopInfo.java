package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A shop: its row in the nearby list (logo, name, hours, distance, discount) and its page.
 */
public final class ShopInfo implements Serializable {
	public String id, logoUrl, name, hours, distance, summary, detail, phone, pageUrl, remark;
	public int discountType;

	/**
	 * Every field is read with opt, so a missing key gives an empty string, or 0 for discountType,
	 * rather than an exception.
	 */
	public ShopInfo(JSONObject o) {
		id = o.optString("id");
		logoUrl = o.optString("logoUrl");
		name = o.optString("name");
		hours = o.optString("hours");
		distance = o.optString("distance");
		summary = o.optString("summary");
		detail = o.optString("detail");
		phone = o.optString("phone");
		pageUrl = o.optString("pageUrl");
		remark = o.optString("remark");
		discountType = o.optInt("discountType");
	}
}
