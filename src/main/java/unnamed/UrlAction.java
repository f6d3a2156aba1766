package unnamed;

/**
 * What an app link asks for: its kind and value, or that the web view loads it itself.
 */
public final class UrlAction {
	public UrlActionType type;
	public String value;
	/**
	 * Fields start at null and false, and nothing here sets them.
	 */
	public boolean loadInWebView;
}
