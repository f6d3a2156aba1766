/*
 * Parses a response's status and its "orders" array into OrderEntry objects.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the user's orders.
 */
public final class MyOrderResult implements Serializable {
	public StatusInfo status;
	public ArrayList orders = new ArrayList();

	public MyOrderResult(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		org.json.JSONArray array = node.optJSONArray("orders");
		// With no "orders" array the list stays empty rather than null.
		for (int i = 0; array != null && i < array.length(); i++)
			orders.add(new OrderEntry(array.optJSONObject(i)));
	}
}
