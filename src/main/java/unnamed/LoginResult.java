package unnamed;

import org.json.JSONException;

import java.io.Serializable;

/**
 * A passport or login-check answer: the login token with the account's name and password, or the
 * shop user's id, name and token.
 */
public final class LoginResult implements Serializable {
	public StatusInfo status;
	public String token;
	public String username;
	public String password;
	public String userId;
	public String userName;
	public String userToken;

	/**
	 * Absent keys read as empty strings, not null, for both the login and the shop fields.
	 */
	public LoginResult(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		token = node.optString("token");
		username = node.optString("username");
		password = node.optString("password");
		userId = node.optString("userId");
		userName = node.optString("userName");
		userToken = node.optString("userToken");
	}

	/**
	 * Throws JSONException when the text is not a JSON object.
	 */
	public LoginResult(String json) throws JSONException {
		this(new JsonNode(json));
	}
}
