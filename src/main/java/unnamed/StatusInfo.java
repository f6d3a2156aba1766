package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status of a server answer, read from its "StatusInfo" node: success and message, and the
 * actions it offers instead, with whether they are the last page.
 */
public class StatusInfo implements Serializable {
	public boolean success;
	public String message;
	public ArrayList items;
	public boolean isLastPage;

	public StatusInfo(JSONObject node) {
		// success is false and isLastPage is true when their keys are missing, so an answer
		// without paging counts as the last page.
		success = node.optBoolean("success");
		message = node.optString("message");
		items = ActionGroup.parseItems(node.optJSONArray("items"));
		isLastPage = node.optBoolean("isLastPage", true);
	}
}
