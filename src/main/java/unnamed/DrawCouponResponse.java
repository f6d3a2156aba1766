package unnamed;

/**
 * The answer to a redeem code: the text that tells what was drawn.
 */
public final class DrawCouponResponse {
	public StatusInfo status;
	public String result;

	/**
	 * Built from the server's answer, with its status parsed first, as in HomePage.
	 */
	public DrawCouponResponse(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		result = node.optString("result");
	}
}
