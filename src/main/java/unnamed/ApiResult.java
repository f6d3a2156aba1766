package unnamed;

import org.json.JSONException;

/**
 * A passport answer that is only its status.
 */
public final class ApiResult {
	public StatusInfo status;

	/**
	 * A JSONException from parsing the text passes to the caller.
	 */
	public ApiResult(String json) throws JSONException {
		status = new StatusInfo(new JsonNode(json).getObject("StatusInfo"));
	}
}
