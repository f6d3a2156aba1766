/*
 * Reads a server answer's status from its StatusInfo node, along with the user's id and name. The
 * status is held in the field named result.
 */
package unnamed;

import java.io.Serializable;

/**
 * The shop user's info.
 */
public final class UserInfoResult implements Serializable {
	public StatusInfo result;
	public String userId;
	public String userName;

	public UserInfoResult(JsonNode node) {
		result = new StatusInfo(node.getObject("StatusInfo"));
		userId = node.optString("userId");
		userName = node.optString("userName");
	}
}
