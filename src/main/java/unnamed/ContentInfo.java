package unnamed;

/**
 * One page of an article: its status with its message and the actions offered instead, title, HTML, the page
 * count, its web address and the original article's address.
 */
public final class ContentInfo {
	public ActionGroup actionGroup;
	public String message;
	public PageInfo pageInfo;
	public String html;
	public int totalPages;
	public String webUrl;
	public String orgUrl;

	public ContentInfo(JsonNode node) {
		// The status object is read twice: once into the action group, once for its message.
		actionGroup = new ActionGroup(node.getObject("StatusInfo"));
		message = node.getObject("StatusInfo").optString("message");
		pageInfo = new PageInfo(node.optString("title"));
		html = node.optString("html");
		// A missing page count reads as 1, so a single page is assumed.
		totalPages = node.optInt("totalPages", 1);
		webUrl = node.optString("webUrl");
		orgUrl = node.optString("orgUrl");
	}
}
