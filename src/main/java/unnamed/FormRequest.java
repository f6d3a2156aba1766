package unnamed;

import java.util.ArrayList;

/**
 * A form's submit: the path and host it goes to, the query of its values, the login token, and
 * the files sent with it (StringPair: the field's name, the file's path).
 */
public final class FormRequest {
	public String path;
	public String host;
	public String query;
	public String token;
	/**
	 * Starts empty; it holds StringPair entries of the kind HttpClient.upload sends, one part per
	 * entry.
	 */
	public ArrayList files = new ArrayList();

	public FormRequest(String path, String host, String query, String token) {
		this.path = path;
		this.host = host;
		this.query = query;
		this.token = token;
	}
}
