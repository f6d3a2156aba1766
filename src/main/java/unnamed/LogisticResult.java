package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order's shipments, the chosen one selected, and that shipment's tracking lines.
 */
public final class LogisticResult implements Serializable {
	public StatusInfo status;
	public ArrayList shipments;
	public ArrayList tracking = new ArrayList();

	public LogisticResult(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		// Each shipment is parsed as an action item; a missing array gives an empty list.
		shipments = OrderEntry.actions(node.optJSONArray("shipments"));
		org.json.JSONArray array = node.optJSONArray("tracking");
		// A missing tracking array leaves tracking empty.
		for (int i = 0; array != null && i < array.length(); i++)
			tracking.add(array.optString(i));
	}
}
