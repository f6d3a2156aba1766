package unnamed;

import org.json.JSONException;

/**
 * A passport answer that is only its status.
 */
public final class ApiResult {
	public ActionResult2 status;

	public ApiResult(String json) throws JSONException {
		status = new ActionResult2(new JsonNode(json).getObject("StatusInfo"));
	}
}
