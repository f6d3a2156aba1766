package unnamed;

/**
 * The pay parameters of an order: the order string handed to the provider and the key that its
 * answer must carry.
 */
public final class PayResponse {
	public StatusInfo status;
	public String orderInfo;
	public String verifyKey;

	public PayResponse(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		orderInfo = node.optString("orderInfo");
		// An empty verifyKey makes PayResultParser.verify return 1 for any answer.
		verifyKey = node.optString("verifyKey");
	}
}
