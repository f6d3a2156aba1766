package unnamed;

/**
 * A page the embedded web view visited.
 */
public final class HistoryEntry {
	public String url;
	public boolean reload;
	public boolean local;

	/**
	 * Stores the url and both flags exactly as passed.
	 */
	public HistoryEntry(String url, boolean reload, boolean local) {
		this.url = url;
		this.reload = reload;
		this.local = local;
	}
}
