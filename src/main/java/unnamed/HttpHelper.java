/*
 * Passes all arguments to HttpClient.request unchanged and returns that result's toString() text.
 */
package unnamed;

import android.content.Context;

/**
 * HttpClient's requests, as text.
 */
public final class HttpHelper {

	public static String request(Context ctx, String url, int cacheSeconds, boolean useCache, boolean passport) throws Exception {
		return HttpClient.request(ctx, url, cacheSeconds, useCache, passport).toString();
	}
}
