package unnamed;

/**
 * The answer to a redeem code: the text that tells what was drawn.
 */
public final class DrawCouponResponse {
	public ActionResult2 status;
	public String result;

	public DrawCouponResponse(JsonNode node) {
		status = new ActionResult2(node.getObject("StatusInfo"));
		result = node.optString("result");
	}
}
