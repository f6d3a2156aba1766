package unnamed;

import org.json.JSONObject;

/**
 * A row of the second kind of list: a title line with the action it opens.
 */
public class SecondaryEntry extends PrimaryEntry {

	/**
	 * PrimaryEntry.parse makes this type only for rows with an empty summary.
	 */
	SecondaryEntry(JSONObject o) {
		super(o);
	}
}
