package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A point of the map: where it is, its title, picture, address, description and phone.
 */
public final class PoiInfo implements Serializable {
	public String lat;
	public String lng;
	public String title;
	public String image;
	public String address;
	public String description;
	public String phone;

	PoiInfo(JSONObject o) {
		// Coordinates stay strings as received; missing fields read as empty strings, not null.
		lat = o.optString("lat");
		lng = o.optString("lng");
		title = o.optString("title");
		image = o.optString("image");
		address = o.optString("address");
		description = o.optString("description");
		phone = o.optString("phone");
	}
}
