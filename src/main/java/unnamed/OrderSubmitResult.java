package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The order confirm: the product lines, their total and the parameters that submit them.
 */
public final class OrderSubmitResult implements Serializable {
	public StatusInfo status;
	public ArrayList items;
	public String total;
	public String param;

	/**
	 * Parses the confirm from one answer node; the product lines are read the same way as
	 * ShopCartResult's.
	 */
	public OrderSubmitResult(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		items = CartEntry.parse(node.optJSONArray("items"));
		total = node.optString("total");
		param = node.optString("param");
	}
}
