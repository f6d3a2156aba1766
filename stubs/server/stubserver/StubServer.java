package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers the paths the app requests.
 *
 * Form of every answer: a JSON object whose "StatusInfo" node is {"success": bool, "message":
 * text}, beside the payload's own fields. Sample content comes from data.json beside this file,
 * where "{host}" stands for this server's address. What it keeps (the accounts it registers and
 * their tokens) lives in memory for as long as it runs. Images under /img/NAME_WxH.png are drawn
 * as one solid colour of that size.
 */
public final class StubServer {
	public final List<String> requests = new ArrayList<String>();
	private final List<Writer> pushClients = new ArrayList<Writer>();
	public final List<Map<String, String>> submissions = new ArrayList<Map<String, String>>();
	public final JSONObject data;
	private final Map<String, JSONObject> users = new HashMap<String, JSONObject>();
	private final Map<String, JSONObject> accounts = new HashMap<String, JSONObject>();
	/** The SMS codes sent, by phone number. */
	public final Map<String, String> codes = new HashMap<String, String>();
	private final SecureRandom random = new SecureRandom();
	/** When set, every answer fails with this message. */
	public String failure;
	/** The comments posted, by product, newest first. */
	private final Map<String, JSONArray> comments = new HashMap<String, JSONArray>();
	private int commentIds = 900;
	private int shakes;
	private HttpServer server;

	public StubServer(File dataFile) throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), "UTF-8"));
	}

	public void start(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** The push socket: each client sends its login on a line, then gets notices a line each. */
	public void startPush(int port) throws Exception {
		final ServerSocket push = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
		new Thread(new Runnable() {
			public void run() {
				try {
					while (true) {
						Socket client = push.accept();
						new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8")).readLine();
						synchronized (pushClients) {
							pushClients.add(new OutputStreamWriter(client.getOutputStream(), "UTF-8"));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/** Sends the notice to every push client; how many got it. */
	public int push(JSONObject notice) throws Exception {
		synchronized (pushClients) {
			for (Writer client : pushClients) {
				client.write(notice + "\n");
				client.flush();
			}
			return pushClients.size();
		}
	}

	private void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			synchronized (requests) {
				requests.add(exchange.getRequestURI().toString());
			}
			Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
			String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
			if (path.equals("/media/jingle.wav")) {
				send(exchange, 200, "audio/wav", tone(440, 2));
				return;
			}
			if (path.startsWith("/web/") || path.startsWith("/content/View")) {
				String page = data.getJSONObject("webPages").optString(path.substring(5), "<html><body>" + path + "</body></html>");
				send(exchange, 200, "text/html; charset=utf-8", page.replace("{host}", host).getBytes("UTF-8"));
				return;
			}
			Matcher image = Pattern.compile("/img/(\\w+?)_(\\d+)x(\\d+)\\.png").matcher(path);
			if (image.matches()) {
				// A requested width (and height) resizes the image.
				int width = Integer.parseInt(q.getOrDefault("w", image.group(2)));
				int height = q.containsKey("h") ? Integer.parseInt(q.get("h")) : width * Integer.parseInt(image.group(3)) / Integer.parseInt(image.group(2));
				send(exchange, 200, "image/png", image(image.group(1), width, height));
				return;
			}
			JSONObject answer;
			synchronized (this) {
				answer = answer(path.replaceFirst("\\.json$", ""), q);
			}
			byte[] body = answer.toString().replace("{host}", host).getBytes("UTF-8");
			send(exchange, 200, "application/json; charset=utf-8", body);
		} catch (Exception e) {
			e.printStackTrace();
			exchange.close();
		}
	}

	private JSONObject answer(String path, Map<String, String> q) throws Exception {
		JSONObject user = users.get(q.get("LoginStr"));
		if (failure != null)
			return fail(failure);
		if (path.equals("/action/AppData")) {
			return ok(new JSONObject(data.getJSONObject("home").toString()));
		}
		if (path.equals("/passport/UserRegAuto") || path.equals("/passport/UserReg")) {
			String name = path.endsWith("Auto") ? q.get("DevName") + (1000 + accounts.size()) : q.getOrDefault("u", "");
			if (name.isEmpty() || accounts.containsKey(name))
				return fail("The name " + name + " is taken");
			JSONObject account = new JSONObject().put("username", name).put("userId", String.valueOf(accounts.size() + 1))
					.put("password", path.endsWith("Auto") ? String.format("%06d", random.nextInt(1000000)) : q.get("p"));
			accounts.put(name, account);
			return ok(login(account), "Registered");
		}
		if (path.equals("/passport/UserLogin")) {
			JSONObject account = accounts.get(q.getOrDefault("u", ""));
			if (account == null || !account.getString("password").equals(q.get("p")))
				return fail("Wrong user name or password");
			return ok(login(account));
		}
		if (path.equals("/passport/UserPswEdit") || path.equals("/passport/UserNameEdit")) {
			boolean password = path.endsWith("PswEdit");
			if (user == null || !user.getString("password").equals(q.get(password ? "OldPassWord" : "PassWord")))
				return fail("The password is not right");
			if (password) {
				user.put("password", q.get("NewPassWord"));
			} else {
				if (accounts.containsKey(q.get("NewUserName")))
					return fail("The name " + q.get("NewUserName") + " is taken");
				accounts.remove(user.getString("username"));
				accounts.put(q.get("NewUserName"), user.put("username", q.get("NewUserName")));
			}
			return ok(new JSONObject(), "Saved");
		}
		if (path.equals("/weshop/login/WsUserLoginSendPhoneCode")) {
			codes.put(q.get("phone"), String.format("%04d", random.nextInt(10000)));
			return ok(new JSONObject());
		}
		if (path.equals("/weshop/login/WsUserLoginByPhone")) {
			String code = codes.get(q.get("phone"));
			if (code == null || !code.equals(q.get("code")))
				return fail("The code is not right");
			JSONObject account = accounts.get(q.get("phone"));
			if (account == null)
				accounts.put(q.get("phone"), account = new JSONObject().put("username", q.get("phone")).put("password", "")
						.put("userId", String.valueOf(accounts.size() + 1)));
			return ok(login(account), "Logged in");
		}
		if (path.equals("/weshop/login/WsUserLogout")) {
			if (user == null)
				return fail("Not logged in");
			users.remove(q.get("LoginStr"));
			return ok(new JSONObject());
		}
		if (path.equals("/weshop/login/WsUserInfo")) {
			if (user == null)
				return fail("Please log in");
			return ok(new JSONObject().put("userId", user.get("userId")).put("userName", user.get("username")));
		}
		if (path.equals("/weshop/item/WsItemDetail")) {
			JSONObject product = data.getJSONObject("products").optJSONObject(q.getOrDefault("ItemID", ""));
			if (product == null)
				return fail("No such product");
			JSONObject answer = new JSONObject(product.toString());
			JSONArray list = commentsOf(q.get("ItemID")), preview = new JSONArray();
			for (int i = 0; i < Math.min(3, list.length()); i++)
				preview.put(mine(list.getJSONObject(i), user));
			return ok(answer.put("comments", preview));
		}
		if (path.equals("/weshop/item/WsCommentAdd")) {
			if (user == null)
				return fail("Please log in");
			JSONObject comment = new JSONObject().put("commentId", ++commentIds).put("commentKey", "c" + commentIds)
					.put("userId", Long.parseLong(user.getString("userId"))).put("replyId", Long.parseLong(user.getString("userId")))
					.put("nickname", user.get("username")).put("content", q.get("Content")).put("time", "just now")
					.put("replyUid", Long.parseLong(q.getOrDefault("ReplyUid", "0"))).put("replyCid", Long.parseLong(q.getOrDefault("ReplyCid", "0")));
			JSONArray list = commentsOf(q.get("TargetID")), newer = new JSONArray().put(comment);
			for (int i = 0; i < list.length(); i++)
				newer.put(list.get(i));
			comments.put(q.get("TargetID"), newer);
			return ok(new JSONObject().put("comment", mine(comment, user)));
		}
		if (path.equals("/weshop/item/WsCommentList") || path.equals("/weshop/album/WsAlbumCommentList")) {
			// A page of the target's comments, or of the album's; with self=1 only the user's own.
			JSONArray all = path.contains("Album") ? data.getJSONObject("albumComments").optJSONArray(q.getOrDefault("TargetID", "")) : commentsOf(q.get("TargetID"));
			JSONArray shown = new JSONArray(), items = new JSONArray();
			for (int i = 0; all != null && i < all.length(); i++)
				if (!"1".equals(q.get("self")) || user != null && all.getJSONObject(i).optLong("userId") == Long.parseLong(user.getString("userId")))
					shown.put(mine(all.getJSONObject(i), user));
			int size = Integer.parseInt(q.getOrDefault("PageSize", "20")), page = Integer.parseInt(q.getOrDefault("CurrentPage", "1"));
			for (int i = (page - 1) * size; i < Math.min(shown.length(), page * size); i++)
				items.put(shown.get(i));
			JSONObject paging = new JSONObject().put("currentPage", page).put("pageCount", Math.max(1, (shown.length() + size - 1) / size));
			return ok(new JSONObject().put("paging", paging).put("items", items));
		}
		if (path.equals("/weshop/item/WsCommentApproval")) {
			if (user == null)
				return fail("Please log in");
			JSONObject albums = data.getJSONObject("albumComments");
			for (java.util.Iterator<String> album = albums.keys(); album.hasNext();) {
				JSONArray list = albums.getJSONArray(album.next());
				for (int i = 0; i < list.length(); i++)
					if (list.getJSONObject(i).getLong("commentId") == Long.parseLong(q.getOrDefault("commentId", "0"))) {
						list.getJSONObject(i).put("approvalCount", list.getJSONObject(i).optInt("approvalCount") + 1);
						return ok(new JSONObject(), "Thanks for your approval");
					}
			}
			return fail("No such comment");
		}
		if (path.equals("/weshop/item/WsCommentDelete")) {
			for (JSONArray list : comments.values())
				for (int i = 0; i < list.length(); i++)
					if (list.getJSONObject(i).optString("commentKey").equals(q.get("CommentKey"))) {
						if (user == null || list.getJSONObject(i).getLong("userId") != Long.parseLong(user.getString("userId")))
							return fail("You can delete only your own comments");
						list.remove(i);
						return ok(new JSONObject());
					}
			return fail("No such comment");
		}
		if (path.equals("/weshop/item/WsRelated")) {
			return ok(new JSONObject().put("summary", data.getJSONObject("related").optString(q.getOrDefault("Key", ""))));
		}
		if (path.equals("/utility/Notice")) {
			JSONArray fresh = new JSONArray(), notices = data.getJSONArray("notices");
			for (int i = 0; i < notices.length(); i++)
				if (notices.getJSONObject(i).getLong("id") > Long.parseLong(q.getOrDefault("LastID", "0")))
					fresh.put(notices.get(i));
			return ok(new JSONObject().put("items", fresh));
		}
		if (path.equals("/utility/Update")) {
			return ok(new JSONObject(data.getJSONObject("update").toString()));
		}
		if (path.equals("/weshop/login/WsUserLoginCheck")) {
			if (user == null)
				return fail("Please log in");
			return ok(new JSONObject().put("userId", user.get("userId")).put("userName", user.get("username"))
					.put("userToken", q.get("LoginStr")));
		}
		if (path.equals("/module/Page")) {
			JSONObject page = data.getJSONObject("modules").optJSONObject(q.get("id"));
			return page == null ? fail("No such page: " + q.get("id")) : ok(new JSONObject(page.toString()));
		}
		if (path.equals("/list/Map"))
			return ok(new JSONObject().put("points", data.getJSONArray("mapPoints")));
		if (path.equals("/action/Shake")) {
			// Each shake finds the next of the shake results.
			JSONArray found = data.getJSONArray("shake");
			return ok(new JSONObject().put("items", new JSONArray().put(found.get(shakes++ % found.length()))));
		}
		if (path.startsWith("/list/")) {
			return list(path, q);
		}
		if (path.equals("/content/Show")) {
			// An article's page, as optimized for the phone or, with NoOptimize=1, as printed.
			JSONObject article = data.getJSONObject("articles").optJSONObject(q.get("ID"));
			if (article == null)
				return fail("No such article");
			JSONArray pages = article.getJSONArray("1".equals(q.get("NoOptimize")) ? "original" : "pages");
			int page = Math.max(1, Math.min(pages.length(), Integer.parseInt(q.getOrDefault("Page", "1"))));
			return ok(new JSONObject().put("title", article.get("title")).put("html", pages.get(page - 1)).put("totalPages", pages.length())
					.put("webUrl", "{host}/content/View?ID=" + q.get("ID")).put("orgUrl", "{host}/content/Original?ID=" + q.get("ID")));
		}
		if (path.equals("/action/Action")) {
			JSONObject form = data.getJSONObject("forms").optJSONObject(q.get("ActionID"));
			return form == null ? fail("No such action") : ok(new JSONObject(form.toString()));
		}
		if (path.equals("/action/Catalog")) {
			JSONObject catalog = data.getJSONObject("catalogs").optJSONObject(q.get("CataLogID"));
			if (catalog == null || !catalog.has(q.get("CataValue")))
				return fail("No choices");
			return ok(new JSONObject().put("items", catalog.getJSONArray(q.get("CataValue"))));
		}
		if (path.equals("/action/Submit")) {
			// A form's required field must be filled; the answer's text names the submitted values.
			JSONObject form = data.getJSONObject("forms").getJSONObject(q.get("ActionID"));
			String required = form.optString("required");
			if (!required.isEmpty() && q.getOrDefault(required, "").isEmpty())
				return fail("Please fill in " + required);
			submissions.add(q);
			String answer = form.getJSONObject("answer").toString();
			for (Map.Entry<String, String> value : q.entrySet())
				answer = answer.replace("{" + value.getKey() + "}", JSONObject.quote(value.getValue()).replaceAll("^\"|\"$", ""));
			return ok(new JSONObject(answer));
		}
		if (path.equals("/action/SourceAction")) {
			Matcher name = Pattern.compile("/img/(\\w+?)_").matcher(q.getOrDefault("SourceID", ""));
			JSONObject action = name.find() ? data.getJSONObject("sourceActions").optJSONObject(name.group(1)) : null;
			return action == null ? fail("No action for this picture") : ok(new JSONObject().put("action", action));
		}
		return fail("Unknown request " + path);
	}

	/**
	 * A page of a numbered list: its entries made from the list's templates, with the paging. A
	 * grid with filters answers its tabs and filters until one is chosen.
	 */
	private JSONObject list(String path, Map<String, String> q) throws Exception {
		JSONObject list = data.getJSONObject("lists").optJSONObject(q.getOrDefault("ListID", ""));
		if (list == null)
			return fail("No such list");
		if (list.has("filters") && !q.containsKey("FilterID"))
			return ok(new JSONObject().put("tabs", list.get("tabs")).put("subItems", list.get("filters")));
		int size = list.getInt("pageSize"), count = list.getInt("count");
		int pages = (count + size - 1) / size;
		int page = Integer.parseInt(q.getOrDefault("CurrentPage", "1"));
		JSONArray items = new JSONArray();
		for (int n = (page - 1) * size + 1; n <= Math.min(count, page * size); n++) {
			String title = list.getString("title").replace("{n}", n + "") + (q.containsKey("FilterID") ? " (" + q.get("FilterID") + ")" : "");
			JSONObject action = new JSONObject().put("type", 2).put("title", title).put("apiPath", "/module/Page").put("actionParam", "&id=news");
			JSONObject item = new JSONObject().put("title", title).put("summary", list.optString("summary").replace("{n}", n + ""))
					.put("image", list.optString("image").replace("{n}", n + "")).put("action", action).put("actions", new JSONArray().put(action));
			if (path.equals("/list/Person"))
				item = new JSONObject().put("face", "{host}/img/face" + n + "_32x32.png").put("title", title).put("content", item.get("summary"))
						.put("image", n % 2 == 0 ? item.get("image") : "").put("actionText", "Show").put("action", action)
						.put("extra", n % 2 == 0 ? null : new JSONObject().put("title", "Comment").put("content", "Looks great").put("comments", n).put("likes", n * 2));
			items.put(item);
		}
		JSONObject answer = new JSONObject().put("paging", new JSONObject().put("page", page).put("pageCount", pages));
		if (list.has("tabs"))
			answer.put("tabs", list.get("tabs"));
		return ok(answer.put(list.optString("kind", "items"), items));
	}

	/**
	 * The comments on a product or another target: the posted ones, then the sample ones, which a
	 * target of "commentSamples" makes from its template, numbered from 1 to its count.
	 */
	private JSONArray commentsOf(String target) throws Exception {
		if (!comments.containsKey(target)) {
			JSONObject product = data.getJSONObject("products").optJSONObject(target), sample = data.getJSONObject("commentSamples").optJSONObject(target);
			comments.put(target, product == null ? new JSONArray() : new JSONArray(product.getJSONArray("comments").toString()));
			for (int n = 1; sample != null && n <= sample.getInt("count"); n++)
				comments.get(target).put(new JSONObject(sample.getJSONObject("comment").toString().replace("{n}", n + "")));
		}
		return comments.get(target);
	}

	/** The comment as the user sees it: deletable when it is the user's own. */
	private static JSONObject mine(JSONObject comment, JSONObject user) throws Exception {
		return new JSONObject(comment.toString()).put("deletable", user != null && comment.optLong("userId") == Long.parseLong(user.getString("userId")));
	}

	/** A new login token for the account, and the account's name and password. */
	private JSONObject login(JSONObject account) throws Exception {
		String token = Long.toHexString(random.nextLong());
		users.put(token, account);
		return new JSONObject().put("token", token).put("username", account.get("username")).put("password", account.get("password"));
	}

	static JSONObject ok(JSONObject payload) throws Exception {
		return ok(payload, "");
	}

	static JSONObject ok(JSONObject payload, String message) throws Exception {
		return payload.put("StatusInfo", new JSONObject().put("success", true).put("message", message));
	}

	static JSONObject fail(String message) throws Exception {
		return new JSONObject().put("StatusInfo", new JSONObject().put("success", false).put("message", message));
	}

	private static Map<String, String> query(String raw) throws Exception {
		Map<String, String> q = new HashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return q;
	}

	private static byte[] image(String name, int width, int height) throws Exception {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				image.setRGB(x, y, color.getRGB());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** A WAV file of a sine tone: 8 kHz, 8-bit mono, of the given seconds. */
	private static byte[] tone(int hertz, int seconds) throws Exception {
		int samples = 8000 * seconds;
		java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
				.putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
		for (int i = 0; i < samples; i++)
			wav.put((byte) (128 + 100 * Math.sin(2 * Math.PI * hertz * i / 8000)));
		return wav.array();
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws Exception {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

}
