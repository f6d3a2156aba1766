package unnamed;

import android.content.Context;

import cn.ralrotra.client3240662.R;

/**
 * Builds the server's urls: the base from the host setting, the page extension, and the common
 * parameters (the login token and the location) that end every query.
 */
public final class UrlBuilder {
	/**
	 * These are static and shared by every request, and stay empty until set.
	 */
	public static String token = "";
	public static String location = "";
	public static final String extension = "json";

	/** The base url: the item's own host when it names one, else the app's host setting. */
	public static String getBaseUrl(Context ctx, String host) {
		return host == null || host.equals("") ? ctx.getString(R.string.server_host) : host;
	}

	public static String getCommonParams(Context ctx) {
		// This starts with &, so it must follow an existing query. ctx is unused. For example,
		// token abc and location x give "&LoginStr=abc&Location=x".
		return "&LoginStr=" + token + "&Location=" + location;
	}
}
