package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product line of the cart or of an order: its id, title, thumbnail, SKU, prices and count.
 */
public final class CartEntry implements Serializable {
	public String id;
	public String title;
	public String thumb;
	public String sku;
	/**
	 * Prices are kept as strings, exactly as the server formats them.
	 */
	public String price;
	public String oldPrice;
	public int count;

	CartEntry(JSONObject json) {
		id = json.optString("id");
		title = json.optString("title");
		thumb = json.optString("thumb");
		sku = json.optString("sku");
		price = json.optString("price");
		oldPrice = json.optString("oldPrice");
		count = json.optInt("count");
	}

	static ArrayList parse(JSONArray array) {
		ArrayList list = new ArrayList();
		// A missing array gives an empty list rather than null.
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(new CartEntry(array.optJSONObject(i)));
		return list;
	}
}
