package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The status of a server answer, read from its "StatusInfo" node.
 */
public class ActionResult2 implements Serializable {
	public boolean success;
	public String message;

	public ActionResult2(JSONObject node) {
		success = node.optBoolean("success");
		message = node.optString("message");
	}
}
