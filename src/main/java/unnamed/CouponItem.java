package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A coupon: its kind (1, 2 or 3), the user's record of it (0 when the user has none), title,
 * status text, discount, validity, value and count, note and action.
 */
public final class CouponItem {
	public int type;
	public int recordId;
	public String title;
	public Text statusInfo;
	public Discount discount;
	public boolean hasDates;
	public String startDate;
	public String endDate;
	public String value;
	public int count;
	public String note;
	public ActionItem action;

	/** A text that the server may leave out. */
	public static final class Text implements java.io.Serializable {
		private String text;

		Text(String text) {
			this.text = text;
		}

		public String getText() {
			return this.text;
		}
	}

	public static final class Discount {
		public String amount;
	}

	CouponItem(JSONObject o) {
		type = o.optInt("type");
		recordId = o.optInt("recordId");
		title = o.optString("title");
		// statusInfo stays null, not empty, when the key is absent.
		statusInfo = o.has("status") ? new Text(o.optString("status")) : null;
		// discount likewise stays null unless the key is present.
		if (o.has("discount")) {
			discount = new Discount();
			discount.amount = o.optString("discount");
		}
		startDate = o.optString("startDate");
		endDate = o.optString("endDate");
		// optString gives an empty string for a missing key, so dates count only when both are
		// given.
		hasDates = startDate.length() > 0 && endDate.length() > 0;
		value = o.optString("value");
		count = o.optInt("count");
		note = o.optString("note");
		// The action stays null without the key.
		action = o.has("action") ? new ActionItem(o.optJSONObject("action")) : null;
	}

	static ArrayList parse(org.json.JSONArray array) {
		ArrayList list = new ArrayList();
		// A null array gives an empty list, so the result is never null.
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(new CouponItem(array.optJSONObject(i)));
		return list;
	}
}
