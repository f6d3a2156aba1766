package unnamed;

/**
 * The server's answer to "paid?": whether the order is paid.
 */
public final class PayCheckResult {
	public StatusInfo result;
	public boolean paid;

	/**
	 * status carries the request's outcome; paid is the order's state, read separately.
	 */
	public PayCheckResult(JsonNode node) {
		result = new StatusInfo(node.getObject("StatusInfo"));
		paid = node.optBoolean("paid");
	}
}
