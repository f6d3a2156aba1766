package unnamed;

/**
 * The number of items in the user's cart.
 */
public final class CartCountResult {
	public ActionResult2 status;
	public int count;

	public CartCountResult(JsonNode node) {
		status = new ActionResult2(node.getObject("StatusInfo"));
		count = node.optInt("count");
	}
}
