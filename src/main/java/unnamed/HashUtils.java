package unnamed;

import android.content.Context;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Hashes for cache names, and the login check that gates an action.
 */
public final class HashUtils {

	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			// BigInteger drops leading zero bytes; %032x pads back to 32 hex digits, so a digest
			// that starts with 0x0a still gives 32 characters.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			// A null text also ends up here, wrapped as an IllegalStateException.
			throw new IllegalStateException(e);
		}
	}

	/** Whether the app holds a login, which actions for members need. */
	public static boolean check(Context ctx) {
		// Any non-empty token counts as a login.
		return !UrlBuilder.token.equals("");
	}

	/** The app's drawable of that name. */
	public static int getResId(Context ctx, String name) {
		// Gives 0 when the app has no drawable of that name.
		return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
	}

	public static boolean isNetworkAvailable(Context ctx) {
		// Needs the ACCESS_NETWORK_STATE permission; with no active network the result is false.
		android.net.NetworkInfo network = ((android.net.ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}
}
