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
	/** The cart lines, by user id. */
	private final Map<String, JSONArray> carts = new HashMap<String, JSONArray>();
	/** The orders made, each with its user id, state code, lines, total and dispute. */
	public final JSONArray orders = new JSONArray();
	private int cartIds = 0;
	/** The coupons drawn, by user id, each a copy of its template with its record id and status. */
	private final Map<String, JSONArray> coupons = new HashMap<String, JSONArray>();
	private int couponIds = 0;
	/** The messages between two users, by their ids joined with "-", oldest first. */
	public final Map<String, JSONArray> messages = new HashMap<String, JSONArray>();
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
			if (exchange.getRequestMethod().equals("POST"))
				files(exchange, q);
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
		// A failure a test sets passes, so the app may offer Retry.
		if (failure != null)
			return new JSONObject().put("StatusInfo", fail(failure).getJSONObject("StatusInfo").put("isLastPage", false));
		if (path.equals("/pay/PayGet")) {
			// The order string names what is paid and carries a new key, which the provider's answer echoes.
			String key = Long.toHexString(random.nextLong());
			return ok(new JSONObject().put("orderInfo", "TID=" + q.getOrDefault("TID", "") + "&SourceID=" + q.getOrDefault("SourceID", "") + "&PayType=" + q.get("PayType") + "&key=" + key).put("verifyKey", key));
		}
		if (path.startsWith("/weshop/coupon/"))
			return user == null ? fail("Please log in") : coupon(path.substring(15), q, user.getString("userId"));
		if (path.startsWith("/weshop/around/"))
			return around(path.substring(15), q);
		if (path.startsWith("/weshop/sns/"))
			return sns(path.substring(12), q, user);
		if (path.startsWith("/weshop/order/"))
			return user == null ? fail("Please log in") : order(path.substring(14), q, user.getString("userId"));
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
			if (page != null)
				return ok(new JSONObject(page.toString()));
			// A missing page offers the data's actions instead.
			JSONObject missing = fail("No such page: " + q.get("id"));
			missing.getJSONObject("StatusInfo").put("items", new JSONArray(data.getJSONArray("missingPageActions").toString()));
			return missing;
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

	/** The cart and order paths, for a logged-in user. */
	private JSONObject order(String path, Map<String, String> q, String uid) throws Exception {
		if (!carts.containsKey(uid))
			carts.put(uid, new JSONArray());
		JSONArray cart = carts.get(uid);
		if (path.equals("WsShopCartListSimple"))
			return ok(new JSONObject().put("count", cart.length()));
		if (path.equals("WsShopCartEdit"))
			for (int i = 0; i < cart.length(); i++)
				if (cart.getJSONObject(i).getString("id").equals(q.get("CartID"))) {
					if (Integer.parseInt(q.get("BuyCount")) > 0)
						cart.getJSONObject(i).put("count", Integer.parseInt(q.get("BuyCount")));
					else
						cart.remove(i);
				}
		if (path.equals("WsShopCartList") || path.equals("WsShopCartEdit"))
			return ok(lines(cart, null));
		if (path.equals("WsOrderConfirm") && q.containsKey("ItemID")) {
			// Buying a product puts it in the cart, then confirms that line.
			JSONObject product = data.getJSONObject("products").getJSONObject(q.get("ItemID")), line = null;
			for (int i = 0; i < cart.length(); i++)
				if (cart.getJSONObject(i).getString("item").equals(q.get("ItemID")) && cart.getJSONObject(i).getString("skuId").equals(q.get("SkuID")))
					line = cart.getJSONObject(i);
			if (line == null) {
				String sku = "";
				for (int i = 0; i < product.getJSONArray("skus").length(); i++)
					if (product.getJSONArray("skus").getJSONObject(i).getString("value").equals(q.get("SkuID")))
						sku = product.getJSONArray("skus").getJSONObject(i).getString("label");
				line = new JSONObject().put("id", String.valueOf(++cartIds)).put("item", q.get("ItemID")).put("skuId", q.get("SkuID")).put("sku", sku)
						.put("title", product.get("title")).put("price", product.get("price")).put("oldPrice", product.optString("oldPrice"))
						.put("thumb", product.getJSONArray("pictures").get(0)).put("count", 0);
				cart.put(line);
			}
			line.put("count", line.getInt("count") + Integer.parseInt(q.get("BuyCount")));
			q.put("CartIDs", line.getString("id"));
		}
		JSONArray chosen = new JSONArray();
		for (int i = 0; i < cart.length(); i++)
			if (("," + q.getOrDefault("CartIDs", "") + ",").contains("," + cart.getJSONObject(i).getString("id") + ","))
				chosen.put(cart.getJSONObject(i));
		if (path.equals("WsOrderConfirm"))
			return chosen.length() == 0 ? fail("Nothing to order") : ok(lines(chosen, null).put("param", "CartIDs=" + q.get("CartIDs")));
		if (path.equals("WsOrderSubmit")) {
			if (chosen.length() == 0)
				return fail("Nothing to order");
			JSONObject made = lines(chosen, cart).put("tid", String.valueOf(1000 + orders.length())).put("userId", uid).put("stateCode", 3);
			orders.put(made);
			return ok(new JSONObject().put("pay", action(244, "Pay", made)));
		}
		JSONArray mine = new JSONArray();
		JSONObject chosenOrder = null;
		for (int i = 0; i < orders.length(); i++) {
			JSONObject o = orders.getJSONObject(i);
			if (o.getString("userId").equals(uid) && (q.getOrDefault("State", "0").equals("0") || q.get("State").equals(o.getString("stateCode"))))
				mine.put(shown(o));
			if (o.getString("userId").equals(uid) && o.getString("tid").equals(q.get("TID")))
				chosenOrder = o;
		}
		if (path.equals("WsMyOrders")) {
			int size = Integer.parseInt(q.get("PageSize")), from = (Integer.parseInt(q.get("CurrentPage")) - 1) * size;
			JSONArray page = new JSONArray();
			for (int i = from; i < Math.min(from + size, mine.length()); i++)
				page.put(mine.get(i));
			return ok(new JSONObject().put("orders", page));
		}
		if (chosenOrder == null)
			return fail("No such order");
		if (path.equals("WsOrderPayCheck"))
			return ok(new JSONObject().put("paid", chosenOrder.optBoolean("paid")));
		if (path.equals("WsOrderDetail"))
			return ok(new JSONObject().put("order", shown(chosenOrder)));
		if (path.equals("WsOrderLogistic")) {
			// A parcel for each line; the chosen one (the first by default) with its tracking.
			JSONArray parcels = new JSONArray(), tracking = new JSONArray(), lines = chosenOrder.getJSONArray("items");
			int ship = Integer.parseInt(q.getOrDefault("ShipID", "1"));
			for (int n = 1; n <= lines.length(); n++)
				parcels.put(action(0, "Parcel " + n + ": " + lines.getJSONObject(n - 1).getString("title"), chosenOrder).put("selected", n == ship)
						.put("actionParam", "TID=" + chosenOrder.getString("tid") + "&ShipID=" + n));
			for (int i = 0; ship <= lines.length() && i < data.getJSONArray("tracking").length(); i++)
				tracking.put(data.getJSONArray("tracking").getString(i).replace("{parcel}", chosenOrder.getString("tid") + "-" + ship).replace("{title}", lines.getJSONObject(ship - 1).getString("title")));
			return ok(new JSONObject().put("shipments", parcels).put("tracking", tracking));
		}
		if (path.equals("WsOrderArgue")) {
			if (q.getOrDefault("msg", "").trim().isEmpty())
				return fail("Please say what went wrong");
			chosenOrder.put("dispute", q.get("msg")).put("stateCode", 6);
			return ok(new JSONObject());
		}
		return fail("No such path: " + path);
	}

	/** The coupon paths, for a logged-in user. */
	private JSONObject coupon(String path, Map<String, String> q, String uid) throws Exception {
		if (!coupons.containsKey(uid))
			coupons.put(uid, new JSONArray());
		JSONArray mine = coupons.get(uid), templates = data.getJSONArray("couponTemplates");
		if (path.equals("WsDrawCoupon")) {
			for (int i = 0; i < templates.length(); i++)
				if (templates.getJSONObject(i).getString("code").equals(q.get("key"))) {
					mine.put(withoutCode(templates.getJSONObject(i)).put("recordId", ++couponIds).put("status", "Not used"));
					return ok(new JSONObject().put("result", "You got: " + templates.getJSONObject(i).getString("title")));
				}
			return fail("No coupon has the code " + q.get("key"));
		}
		JSONArray usable = new JSONArray();
		for (int i = 0; i < mine.length(); i++)
			if (mine.getJSONObject(i).getString("status").equals("Not used"))
				usable.put(mine.get(i));
		if (path.equals("wsusercouponlist") && q.containsKey("ft"))
			return ok(new JSONObject().put("coupons", usable));
		if (path.equals("WsUseCouponList")) {
			// The usable coupons as list rows, by pages.
			int size = Integer.parseInt(q.get("PageSize")), page = Integer.parseInt(q.get("CurrentPage"));
			JSONArray rows = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(page * size, usable.length()); i++) {
				JSONObject c = usable.getJSONObject(i);
				rows.put(new JSONObject().put("title", c.get("title")).put("summary", c.optString("discount", c.getString("value")) + " off")
						.put("images", new JSONArray().put("{host}/img/coupon" + c.get("type") + "_95x95.png")).put("action", c.optJSONObject("action")));
			}
			return ok(new JSONObject().put("items", rows).put("paging", new JSONObject().put("page", page).put("pageCount", Math.max(1, (usable.length() + size - 1) / size))));
		}
		if (path.equals("wsusercouponlist")) {
			// The user's coupons by pages; the first page also offers the templates not yet drawn.
			int size = Integer.parseInt(q.get("PageSize")), page = Integer.parseInt(q.get("CurrentPage"));
			JSONArray shown = new JSONArray(), offered = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(page * size, mine.length()); i++)
				shown.put(mine.get(i));
			for (int i = 0; page == 1 && i < templates.length(); i++)
				if (templates.getJSONObject(i).optBoolean("offered"))
					offered.put(withoutCode(templates.getJSONObject(i)));
			return ok(new JSONObject().put("coupons", shown).put("extraCoupons", offered)
					.put("paging", new JSONObject().put("currentPage", page).put("pageCount", Math.max(1, (mine.length() + size - 1) / size))));
		}
		for (int i = 0; i < mine.length(); i++)
			if (String.valueOf(mine.getJSONObject(i).getInt("recordId")).equals(q.get("logId"))) {
				if (path.equals("WsAcceptCoupon"))
					mine.getJSONObject(i).put("status", "Used");
				else
					mine.remove(i);
				return ok(new JSONObject());
			}
		return fail("No such coupon");
	}

	/** A user's home page and friend feed; the messages with a user, for a logged-in user. */
	private JSONObject sns(String path, Map<String, String> q, JSONObject user) throws Exception {
		JSONObject person = data.getJSONObject("people").optJSONObject(q.getOrDefault("hpUid", ""));
		if (person == null)
			return fail("No such user");
		if (path.equals("WsHomePage")) {
			int size = Integer.parseInt(q.get("PageSize")), page = Integer.parseInt(q.get("CurrentPage"));
			JSONArray posts = person.getJSONArray("posts"), shown = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(page * size, posts.length()); i++)
				shown.put(posts.get(i));
			return ok(new JSONObject(person.toString()).put("posts", shown));
		}
		if (path.equals("WsFriendDynamic"))
			return ok(new JSONObject().put("items", person.getJSONArray("feed")));
		if (user == null)
			return fail("Please log in");
		String pair = user.getString("userId") + "-" + q.get("hpUid");
		if (!messages.containsKey(pair)) {
			messages.put(pair, new JSONArray());
			messages.get(pair).put(new JSONObject().put("from", person.get("nickname")).put("text", person.getString("greeting")).put("time", "yesterday"));
		}
		if (path.equals("WsMessageSend")) {
			if (q.getOrDefault("msg", "").trim().isEmpty())
				return fail("Write a message first");
			messages.get(pair).put(new JSONObject().put("from", user.get("username")).put("text", q.get("msg")).put("time", "just now"));
			return ok(new JSONObject());
		}
		return ok(new JSONObject().put("items", messages.get(pair)));
	}

	private static JSONObject withoutCode(JSONObject template) throws Exception {
		JSONObject copy = new JSONObject(template.toString());
		copy.remove("code");
		return copy;
	}

	/**
	 * The shops of the area (0 for all) whose names hold the keyword, nearest to the sent location
	 * first, a page of them; or a shop's page.
	 */
	private JSONObject around(String path, Map<String, String> q) throws Exception {
		JSONArray all = data.getJSONArray("shops");
		String[] at = q.getOrDefault("Location", "").split(",");
		int area = Integer.parseInt(q.getOrDefault("AreaID", "0"));
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (int i = 0; i < all.length(); i++) {
			JSONObject shop = new JSONObject(all.getJSONObject(i).toString());
			shop.put("logoUrl", "{host}/img/shop" + shop.get("id") + "_70x70.png").put("pageUrl", "{host}/web/shop" + shop.get("id"));
			if (at.length == 2) {
				double km = km(Double.parseDouble(at[0]), Double.parseDouble(at[1]), shop.getDouble("lat"), shop.getDouble("lng"));
				shop.put("km", km).put("distance", km < 1 ? Math.round(km * 1000) + " m" : String.format("%.1f km", km));
			}
			if (path.equals("WsShopDetail") && shop.getString("id").equals(q.get("ShopID")))
				return ok(new JSONObject().put("shop", shop));
			if ((area == 0 || shop.getInt("areaId") == area) && shop.getString("name").toLowerCase().contains(q.getOrDefault("Keyword", "").toLowerCase()))
				found.add(shop);
		}
		if (path.equals("WsShopDetail"))
			return fail("No such shop");
		found.sort((a, b) -> Double.compare(a.optDouble("km", 0), b.optDouble("km", 0)));
		int size = Integer.parseInt(q.getOrDefault("PageSize", "10")), page = Integer.parseInt(q.getOrDefault("CurrentPage", "1"));
		JSONArray shops = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(page * size, found.size()); i++)
			shops.put(found.get(i));
		JSONObject paging = new JSONObject().put("currentPage", page).put("pageCount", Math.max(1, (found.size() + size - 1) / size));
		return ok(new JSONObject().put("shops", shops).put("paging", paging).put("areas", data.getJSONArray("areas")));
	}

	/** The great-circle distance in km between two points. */
	private static double km(double lat1, double lng1, double lat2, double lng2) {
		double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
		return 6371 * 2 * Math.asin(Math.sqrt(a));
	}

	/** The lines and their total; lines taken from the cart leave it. */
	private static JSONObject lines(JSONArray lines, JSONArray cart) throws Exception {
		java.math.BigDecimal total = java.math.BigDecimal.ZERO;
		for (int i = 0; i < lines.length(); i++)
			total = total.add(new java.math.BigDecimal(lines.getJSONObject(i).getString("price")).multiply(new java.math.BigDecimal(lines.getJSONObject(i).getInt("count"))));
		if (cart != null)
			for (int i = cart.length() - 1; i >= 0; i--)
				for (int j = 0; j < lines.length() && i < cart.length(); j++)
					if (cart.getJSONObject(i) == lines.getJSONObject(j))
						cart.remove(i);
		return new JSONObject().put("items", new JSONArray(lines.toString())).put("total", total.toString());
	}

	/** The order as the app sees it: its state's name, its action and what it offers. */
	private JSONObject shown(JSONObject order) throws Exception {
		JSONArray actions = new JSONArray();
		if (order.getInt("stateCode") == 3)
			actions.put(action(244, "Pay", order));
		actions.put(action(242, "Logistics", order));
		if (order.getInt("stateCode") != 6)
			actions.put(action(243, "Dispute", order));
		return new JSONObject(order.toString()).put("state", data.getJSONObject("orderStates").getString(order.getString("stateCode")))
				.put("action", action(241, "Order " + order.getString("tid"), order)).put("actions", actions);
	}

	private JSONObject action(int type, String title, JSONObject order) throws Exception {
		return new JSONObject().put("type", type).put("title", title).put("actionParam", "TID=" + order.getString("tid")).put("keepHistory", true)
				.put("payTypeList", type == 244 ? data.getJSONArray("payTypes") : new JSONArray());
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

	/** A form body's fields; a multipart body's files, each kept in the query under its field's name as "file name, size bytes". */
	private static void files(HttpExchange exchange, Map<String, String> q) throws Exception {
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		String body = new String(exchange.getRequestBody().readAllBytes(), "ISO-8859-1");
		if (type.startsWith("application/x-www-form-urlencoded")) {
			q.putAll(query(body));
			return;
		}
		for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
			Matcher file = Pattern.compile("name=\"(.*?)\"; filename=\"(.*?)\"\r\n.*?\r\n\r\n(.*)\r\n\\z", Pattern.DOTALL).matcher(part);
			if (file.find())
				q.put(file.group(1), file.group(2) + ", " + file.group(3).length() + " bytes");
		}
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
