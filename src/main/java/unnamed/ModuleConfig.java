package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One module of a native page: its kind, title and entries, and how they are drawn (image size,
 * colour and border styles, columns, the grid's height style, text colours and alignment).
 */
public final class ModuleConfig implements Serializable {
	public int type;
	public String title;
	public String layout;
	public ArrayList items = new ArrayList();
	public int imageSize;
	public int colorStyle;
	public int borderStyle;
	public int columns;
	public int style;
	public int gravity;
	public boolean hideTitle;
	public int textColor;
	public int selectedColor;

	public ModuleConfig(JSONObject o) {
		type = o.optInt("type");
		title = o.optString("title");
		layout = o.optString("layout");
		JSONArray array = o.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ModuleItem(array.optJSONObject(i)));
		imageSize = o.optInt("imageSize");
		colorStyle = o.optInt("colorStyle");
		borderStyle = o.optInt("borderStyle");
		// Columns default to 1; the other sizes and styles default to 0.
		columns = o.optInt("columns", 1);
		style = o.optInt("style");
		gravity = o.optInt("gravity");
		hideTitle = o.optBoolean("hideTitle");
		// Colours are hex ARGB strings. "ff222222" parses to the long 4280427042 and wraps to a
		// negative int, which is still an opaque colour. Text that is not hex throws
		// NumberFormatException.
		textColor = (int) Long.parseLong(o.optString("textColor", "ff222222"), 16);
		selectedColor = (int) Long.parseLong(o.optString("selectedColor", "ff2a7ae2"), 16);
	}
}
