package unnamed;

import java.io.Serializable;

/**
 * A module page: the server's HTML for it, or, with no HTML, its background for the native
 * layout.
 */
public final class ModulePage implements Serializable {
	public ActionResult2 status;
	public String html;
	public int backgroundColor;
	public String backgroundImage;

	public ModulePage(JsonNode node) {
		status = new ActionResult2(node.getObject("StatusInfo"));
		html = node.optString("html");
		backgroundColor = node.optInt("backgroundColor");
		backgroundImage = node.optString("backgroundImage");
	}
}
