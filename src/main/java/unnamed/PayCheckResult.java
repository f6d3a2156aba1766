package unnamed;

/**
 * The server's answer to "paid?": whether the order is paid.
 */
public final class PayCheckResult {
	public ActionResult2 result;
	public boolean paid;

	public PayCheckResult(JsonNode node) {
		result = new ActionResult2(node.getObject("StatusInfo"));
		paid = node.optBoolean("paid");
	}
}
