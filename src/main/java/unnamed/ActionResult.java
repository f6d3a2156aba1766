package unnamed;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A server action's screen: a form (form type 0) of fields with its action buttons, or a result
 * page of text with its actions and the parameters they carry on.
 */
public final class ActionResult implements Serializable {
	public StatusInfo status;
	public String title;
	public String text;
	public int formType;
	public ArrayList formItems = new ArrayList();
	public ArrayList actions;
	public String extraData;

	public ActionResult(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		title = node.optString("title");
		text = node.optString("text");
		formType = node.optInt("formType");
		JSONArray array = node.optJSONArray("formItems");
		// Form fields are added only when the answer holds a formItems array; otherwise the list
		// stays empty.
		for (int i = 0; array != null && i < array.length(); i++)
			formItems.add(new ActionFormItem(array.optJSONObject(i)));
		// Actions use ActionGroup's parsing, so a missing array gives an empty list rather than
		// null.
		actions = ActionGroup.parseItems(node.optJSONArray("actions"));
		extraData = node.optString("extraData");
	}
}
