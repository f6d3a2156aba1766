package unnamed;

import java.util.ArrayList;

/**
 * The choices of a catalog for the value chosen in its parent drop-down.
 */
public final class CatalogResult {
	public StatusInfo status;
	public ArrayList items;

	public CatalogResult(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		// items is never null; a missing array leaves it empty.
		items = CatalogItem.parse(node.optJSONArray("items"));
	}
}
