package unnamed;

/**
 * The number of items in the user's cart.
 */
public final class CartCountResult {
	public StatusInfo status;
	public int count;

	public CartCountResult(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		// A missing count reads as 0.
		count = node.optInt("count");
	}
}
