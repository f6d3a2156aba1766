package unnamed;

import org.json.JSONObject;

/**
 * A list row that shows its picture.
 */
public final class PrimaryItem extends PrimaryEntry {

	/**
	 * Only the type differs; the adapter shows the picture for this type.
	 */
	PrimaryItem(JSONObject o) {
		super(o);
	}
}
