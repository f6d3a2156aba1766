/*
 * Parses one order's status and its "order" object.
 */
package unnamed;

import java.io.Serializable;

/**
 * One order.
 */
public final class OrderDetailResult implements Serializable {
	public StatusInfo status;
	public OrderEntry order;

	public OrderDetailResult(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		// order is never null; a missing key yields an entry built from an empty object.
		order = new OrderEntry(node.has("order") ? node.getObject("order") : new org.json.JSONObject());
	}
}
