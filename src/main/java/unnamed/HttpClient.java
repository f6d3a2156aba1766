package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Fetches the server's answers as JSON nodes, and images; posts fields, and forms with their files.
 */
public final class HttpClient {

	/**
	 * Fetches the url and parses the whole body as JSON.
	 */
	public static JsonNode request(Context ctx, String url, int cacheSeconds, boolean useCache, boolean passport) throws Exception {
		ApiClient.logDebug("AppDebug", url);
		return read(open(url));
	}

	/** Posts the files as a multipart form, each under its field's name; the answer as a node. */
	public static JsonNode upload(Context ctx, String url, ArrayList files) throws Exception {
		ApiClient.logDebug("AppDebug", url);
		// The boundary comes from the clock, so it is new on each call.
		String boundary = "----FormBoundary" + System.currentTimeMillis();
		HttpURLConnection connection = connect(url, "multipart/form-data; boundary=" + boundary);
		OutputStream out = connection.getOutputStream();
		try {
			for (int i = 0; i < files.size(); i++) {
				StringPair file = (StringPair) files.get(i);
				// Each part has a boundary line, then headers with the field's name and the file's
				// base name, a blank line and the raw bytes.
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.first + "\"; filename=\"" + new File(file.second).getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
				// copy closes the file's stream once it is sent.
				copy(new FileInputStream(file.second), out);
				out.write("\r\n".getBytes("UTF-8"));
			}
			// The closing boundary ends with two dashes, as multipart requires.
			out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		} finally {
			out.close();
		}
		// Reading the answer sends the request; an HTTP error status throws here as an
		// IOException.
		return read(connection.getInputStream());
	}

	/** Posts the fields, form-encoded, in the body; the answer as a node. */
	public static JsonNode post(Context ctx, String url, String fields) throws Exception {
		ApiClient.logDebug("AppDebug", url);
		HttpURLConnection connection = connect(url, "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write(fields.getBytes("UTF-8"));
		out.close();
		return read(connection.getInputStream());
	}

	private static JsonNode read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(in, out);
		// The body is read whole and must be UTF-8 JSON.
		return new JsonNode(out.toString("UTF-8"));
	}

	private static void copy(InputStream in, OutputStream out) throws Exception {
		try {
			byte[] buffer = new byte[4096];
			// read on a non-empty buffer blocks until bytes arrive, so only -1 at the end stops
			// the loop.
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
		} finally {
			// The input is always closed here; the output never is, so callers close their own.
			in.close();
		}
	}

	public static Bitmap downloadBitmap(Context ctx, String url) throws Exception {
		InputStream in = open(url);
		try {
			// decodeStream gives null for data it can't decode.
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	private static InputStream open(String url) throws Exception {
		return connect(url, null).getInputStream();
	}

	/** A connection with the timeouts; given a body type, one that sends a body of that type. */
	private static HttpURLConnection connect(String url, String bodyType) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// 15 seconds to connect, 30 seconds between reads.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		if (bodyType != null) {
			// Sending a body makes HttpURLConnection use POST.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", bodyType);
		}
		return connection;
	}
}
