package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the server's answers as JSON nodes, and images.
 */
public final class HttpClient {

	public static JsonNode request(Context ctx, String url, int cacheSeconds, boolean useCache, boolean passport) throws Exception {
		ApiClient.logDebug("AppDebug", url);
		InputStream in = open(url);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return new JsonNode(out.toString("UTF-8"));
		} finally {
			in.close();
		}
	}

	public static Bitmap downloadBitmap(Context ctx, String url) throws Exception {
		InputStream in = open(url);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	private static InputStream open(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		return connection.getInputStream();
	}
}
