package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's cart: its product lines and their total.
 */
public final class ShopCartResult implements Serializable {
	public StatusInfo status;
	public ArrayList items;
	public String total;

	/**
	 * Lines are parsed like OrderSubmitResult's, from the items array; total is kept as text.
	 */
	public ShopCartResult(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		items = CartEntry.parse(node.optJSONArray("items"));
		total = node.optString("total");
	}
}
