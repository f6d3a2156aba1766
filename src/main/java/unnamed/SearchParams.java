package unnamed;

/**
 * What the grid asks for: its list's parameters and the chosen sub-category.
 */
public final class SearchParams {
	public String params;
	/**
	 * Starts empty rather than null, meaning no sub-category is chosen.
	 */
	public String filterId = "";

	public SearchParams(String params) {
		this.params = params;
	}
}
