package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The home screen's data: its items and groups, the splash icon, the web home page when there is
 * one, the user's state and a notice.
 */
public final class AppData {
	/** The home data last loaded, which app links name their actions in. */
	public static AppData current;
	public StatusInfo status;
	public ArrayList items;
	public ArrayList groups = new ArrayList();
	public AdvInfo config;
	public boolean hideAccount;
	public boolean active;
	public boolean vip;
	public String homeUrl;
	public String firstLink;
	public String secondLink;
	public String noticeId;
	public String noticeUrl;
	public String noticeMessage;
	public String noticeDate;

	/**
	 * Missing arrays leave items and groups empty, never null.
	 */
	public AppData(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		items = ActionGroup.parseItems(node.optJSONArray("items"));
		JSONArray array = node.optJSONArray("groups");
		for (int i = 0; array != null && i < array.length(); i++) {
			groups.add(new ActionGroup(array.optJSONObject(i)));
		}
		config = new AdvInfo(node.getObject("config"));
		hideAccount = node.optBoolean("hideAccount");
		active = node.optBoolean("active");
		vip = node.optBoolean("vip");
		homeUrl = node.optString("homeUrl");
		// The links and notice objects are looked up again for each field; any key that is missing
		// reads as an empty string.
		firstLink = node.getObject("links").optString("first");
		secondLink = node.getObject("links").optString("second");
		noticeId = node.getObject("notice").optString("id");
		noticeUrl = node.getObject("notice").optString("url");
		noticeMessage = node.getObject("notice").optString("message");
		noticeDate = node.getObject("notice").optString("date");
	}
}
