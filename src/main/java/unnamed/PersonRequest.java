package unnamed;

/**
 * What a person's feed asks for: the path, the person and the parameters with the page.
 */
public final class PersonRequest {
	public String url;
	public String id;
	public String params;

	/**
	 * Values are kept as given; the page travels inside params.
	 */
	public PersonRequest(String url, String id, String params) {
		this.url = url;
		this.id = id;
		this.params = params;
	}
}
