package unnamed;

import java.util.ArrayList;

/**
 * The choices of a catalog for the value chosen in its parent drop-down.
 */
public final class CatalogResult {
	public ActionResult2 status;
	public ArrayList items;

	public CatalogResult(JsonNode node) {
		status = new ActionResult2(node.getObject("StatusInfo"));
		items = CatalogItem.parse(node.optJSONArray("items"));
	}
}
