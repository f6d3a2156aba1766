package unnamed;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page: the server's HTML for it, or, with no HTML, its background and modules for the
 * native layout.
 */
public final class ModulePage implements Serializable {
	public StatusInfo status;
	public String html;
	public int backgroundColor;
	public String backgroundImage;
	public ArrayList modules = new ArrayList();

	public ModulePage(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		// An empty html selects the native layout built from the fields below.
		html = node.optString("html");
		// Read as an int, unlike the hex colour strings of the modules.
		backgroundColor = node.optInt("backgroundColor");
		backgroundImage = node.optString("backgroundImage");
		JSONArray array = node.optJSONArray("modules");
		for (int i = 0; array != null && i < array.length(); i++)
			modules.add(new ModuleConfig(array.optJSONObject(i)));
	}
}
