package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A titled group of actions; its first item opens with the group as navigation. As a status, the
 * actions offered instead, with whether they are the last page (isLastPage).
 */
public class ActionGroup implements Serializable {
	public int id;
	public String title;
	public ArrayList items = new ArrayList();
	public boolean success;
	public boolean isLastPage;

	public ActionGroup(JSONObject json) {
		id = json.optInt("id");
		title = json.optString("title");
		items = parseItems(json.optJSONArray("items"));
		success = json.optBoolean("success");
		// When the key is absent isLastPage defaults to true, so an answer without paging counts
		// as its last page.
		isLastPage = json.optBoolean("isLastPage", true);
	}

	public static ArrayList parseItems(JSONArray array) {
		ArrayList list = new ArrayList();
		// A missing array gives an empty list, never null.
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new ActionItem(array.optJSONObject(i)));
		}
		return list;
	}

	@Override
	public String toString() {
		return title;
	}
}
