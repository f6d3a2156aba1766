package unnamed;

/**
 * A form's submit: the path and host it goes to, the query of its values, and the login token.
 */
public final class FormRequest {
	public String path;
	public String host;
	public String query;
	public String token;

	public FormRequest(String path, String host, String query, String token) {
		this.path = path;
		this.host = host;
		this.query = query;
		this.token = token;
	}
}
