package unnamed;

/**
 * A shop's related data: its summary line.
 */
public final class DrawableDecodeResult2 {
	public ActionResult2 status;
	public String summary;

	public DrawableDecodeResult2(JsonNode node) {
		status = new ActionResult2(node.getObject("StatusInfo"));
		summary = node.optString("summary");
	}
}
