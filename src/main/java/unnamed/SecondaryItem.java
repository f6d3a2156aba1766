package unnamed;

import org.json.JSONObject;

/**
 * A row of the second kind that shows its summary under the title.
 */
public final class SecondaryItem extends SecondaryEntry {

	/**
	 * Made for rows whose summary is not empty.
	 */
	SecondaryItem(JSONObject o) {
		super(o);
	}
}
