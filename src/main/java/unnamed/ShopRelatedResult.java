package unnamed;

/**
 * A shop's related data: its summary line.
 */
public final class ShopRelatedResult {
	public StatusInfo status;
	public String summary;

	public ShopRelatedResult(JsonNode node) {
		// The status comes from its own node, and the summary from a top-level key.
		status = new StatusInfo(node.getObject("StatusInfo"));
		summary = node.optString("summary");
	}
}
