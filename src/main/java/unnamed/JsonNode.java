package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server response: a JSON object whose "StatusInfo" node holds success and message, beside the
 * payload.
 */
public final class JsonNode extends JSONObject {

	/**
	 * Throws JSONException for text that is not a JSON object.
	 */
	public JsonNode(String json) throws JSONException {
		super(json);
	}

	/** The named child node; an absent node reads as empty. */
	public JSONObject getObject(String name) {
		// A missing or non-object node reads as empty, so reads can chain without null checks.
		JSONObject node = optJSONObject(name);
		return node != null ? node : new JSONObject();
	}
}
