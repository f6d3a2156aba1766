package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

/**
 * The app's shared helpers: logging, its own session log, image urls, and the app links that
 * pages hold.
 */
public final class ApiClient {

	public static void log(String message) {
		log("AppDebug", message);
	}

	public static void log(String tag, String message) {
		Log.i(tag, message);
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logWarn(String tag, String message) {
		Log.w(tag, message);
	}

	public static void initSession(Context ctx) {
		log("Session", "init " + ctx.getPackageName());
	}

	public static void startSession(Context ctx) {
		log("Session", "start " + ctx.getClass().getSimpleName());
	}

	public static void stopSession(Context ctx) {
		log("Session", "stop " + ctx.getClass().getSimpleName());
	}

	/** The image url asking for the given size; a size of 0 keeps the image as it is. */
	public static String resizeUrl(Context ctx, String url, int width, int height) {
		if (width <= 0 || height <= 0)
			return url;
		return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
	}

	/**
	 * Reads an app link: "action:<index>" names a home item, "actionitems:<id>" a group; web
	 * links load in place, and other schemes (tel, mailto, geo) open outside the app.
	 */
	public static UrlAction parseUrl(Context ctx, String url) {
		UrlAction action = new UrlAction();
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
		action.value = url.substring(colon + 1);
		if (scheme.equals("action")) {
			action.type = UrlActionType.ACTION;
		} else if (scheme.equals("actionitems")) {
			action.type = UrlActionType.ACTIONGROUP;
		} else if (scheme.startsWith("http")) {
			action.passThrough = true;
		} else {
			try {
				ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception e) {
				log("parseUrl", "no viewer for " + url);
			}
		}
		return action;
	}

	public static void showMessage(Context ctx, String message) {
		Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
	}
}
