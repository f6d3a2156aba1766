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

	public static void logError(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	public static void initSession(Context ctx) {
		// Session hooks only write an info log line; nothing else is tracked.
		log("Session", "init " + ctx.getPackageName());
	}

	public static void startSession(Context ctx) {
		log("Session", "start " + ctx.getClass().getSimpleName());
	}

	public static void stopSession(Context ctx) {
		log("Session", "stop " + ctx.getClass().getSimpleName());
	}

	/** The image url asking for the given size; a width of 0 keeps the image as it is. */
	public static String resizeUrl(Context ctx, String url, int width, int height) {
		// Widths of 0 or less return the url unchanged, and a height is added only when positive.
		// Example: "a.jpg", 200, 0 gives "a.jpg?w=200"; "a.jpg?x=1", 200, 100 gives
		// "a.jpg?x=1&w=200&h=100".
		if (width <= 0)
			return url;
		return url + (url.contains("?") ? "&" : "?") + "w=" + width + (height > 0 ? "&h=" + height : "");
	}

	public static String buildImageUrlForWidth(Context ctx, String url, int width) {
		return resizeUrl(ctx, url, width, 0);
	}

	/**
	 * Reads an app link: "action:<index>" names a home item and "actiongroup:<id>" a group; web
	 * links load in place, and other schemes (tel, mailto, geo) open outside the app.
	 */
	public static UrlAction parseUrl(Context ctx, String url) {
		UrlAction action = new UrlAction();
		// Without a colon, colon is -1, so the scheme is empty and value is the whole url.
		int colon = url.indexOf(':');
		// Schemes compare in lowercase, so "ACTION:3" is an action link.
		String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
		action.value = url.substring(colon + 1);
		// actionitems links get no type here; handleUrl spots them by their prefix. Any scheme
		// starting with "http", https included, loads in place.
		if (scheme.equals("action")) {
			action.type = UrlActionType.ACTION;
		} else if (scheme.equals("actiongroup")) {
			action.type = UrlActionType.ACTIONGROUP;
		} else if (scheme.equals("actionitems")) {
		} else if (scheme.startsWith("http")) {
			action.loadInWebView = true;
		} else {
			// Other schemes go to the system viewer. If no app handles them the failure is only
			// logged and the action keeps no type.
			try {
				ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception e) {
				log("parseUrl", "no viewer for " + url);
			}
		}
		return action;
	}

	/**
	 * Reads an app link and opens what it names: a home item, or for "actionitems:<id>" the home
	 * group with that id (its first item, with the group as tabs when it has more); an unknown
	 * group shows the link as a message.
	 */
	public static UrlAction handleUrl(Context ctx, String url) {
		UrlAction action = parseUrl(ctx, url);
		AppData home = AppData.current;
		// AppData.current must already be loaded. A non-numeric index throws
		// NumberFormatException, and an index at or past the item count opens nothing.
		if (action.type == UrlActionType.ACTION && Integer.parseInt(action.value) < home.items.size()) {
			DialogHelper.openAction(ctx, (ActionItem) home.items.get(Integer.parseInt(action.value)), null);
		} else if (url.startsWith("actionitems:")) {
			// Only a lowercase "actionitems:" prefix gets here. Groups with the id but no items
			// are passed over; with no match the url shows as a toast.
			for (int i = 0; i < home.groups.size(); i++) {
				ActionGroup group = (ActionGroup) home.groups.get(i);
				if (group.id == Integer.parseInt(action.value) && !group.items.isEmpty()) {
					// With more than one item the group goes along so that the rest show as tabs;
					// a lone item opens by itself.
					DialogHelper.openAction(ctx, (ActionItem) group.items.get(0), group.items.size() > 1 ? new InnerItem(true, group, null) : null);
					return action;
				}
			}
			showMessage(ctx, url);
		}
		return action;
	}

	/** A module page: the server's page at the path, with the parameters given. */
	public static ModulePage requestPage(Context ctx, String apiPath, String params) throws Exception {
		// apiPath and params are appended unencoded; callers encode their own values.
		String url = UrlBuilder.getBaseUrl(ctx, "") + apiPath + "." + UrlBuilder.extension + "?" + params + UrlBuilder.getCommonParams(ctx);
		return new ModulePage(HttpClient.request(ctx, url, 0, true, false));
	}

	/** A server action's screen: its form or result page. */
	public static ActionResult loadAction(Context ctx, int zid, int actionId, String sourceId, String params, ActionItem item, boolean passport) throws Exception {
		// sourceId and params go in unencoded. params follows the SourceID value directly, so it
		// must be empty or begin with "&". Unlike most calls here, passport is passed through.
		String url = UrlBuilder.getBaseUrl(ctx, item.hostType) + "/action/Action." + UrlBuilder.extension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + sourceId + params + UrlBuilder.getCommonParams(ctx);
		return new ActionResult(HttpClient.request(ctx, url, item.cacheTime, item.cacheTime >= 0, passport));
	}

	/** Submits a form's values, with its files in a multipart POST; the answer is the next page, or a status with actions. */
	public static ActionResult submitRequest(Context ctx, String path, String host, String query, String token, FormRequest request, boolean passport) throws Exception {
		// Only request.files goes into the upload; any other form values must already be in query.
		// token is appended as given.
		String url = UrlBuilder.getBaseUrl(ctx, host) + path + "." + UrlBuilder.extension + "?" + query + "&FormToken=" + token + UrlBuilder.getCommonParams(ctx);
		return new ActionResult(HttpClient.upload(ctx, url, request.files));
	}

	/** A page of a list. */
	public static ListResult request(Context ctx, String apiPath, String extra, int page, int pageSize, String params) throws Exception {
		// PageSize is left out when pageSize is 0 or less. params and extra follow directly and
		// unencoded, so each must be empty or start with "&".
		String url = UrlBuilder.getBaseUrl(ctx, "") + apiPath + "." + UrlBuilder.extension + "?CurrentPage=" + page + (pageSize > 0 ? "&PageSize=" + pageSize : "") + params + extra + UrlBuilder.getCommonParams(ctx);
		return new ListResult(HttpClient.request(ctx, url, 0, false, false));
	}

	/** A page of a person's feed. */
	public static PersonDetail loadPersonDetail(Context ctx, String url, String id, String extra, String params, int page, int cacheTime, String a, String b, int width, PersonRequest request, boolean fresh) throws Exception {
		// The request's cache flag is the inverse of fresh. params and extra must be empty or
		// start with "&".
		String address = UrlBuilder.getBaseUrl(ctx, "") + url + "." + UrlBuilder.extension + "?ID=" + id + params + extra + UrlBuilder.getCommonParams(ctx);
		return new PersonDetail(HttpClient.request(ctx, address, cacheTime, !fresh, false));
	}

	/** Posts a comment on the target, as a reply to a user's comment when their ids are given. */
	public static DetailEntry postComment(Context ctx, long targetId, String text, long replyUid, long replyCid, long refId, String a, String b) throws Exception {
		// Only the text is URL-encoded as UTF-8; the ids are numbers and need none.
		String url = UrlBuilder.getBaseUrl(ctx, "") + "/weshop/item/WsCommentAdd." + UrlBuilder.extension + "?TargetID=" + targetId + "&Content=" + java.net.URLEncoder.encode(text, "UTF-8")
				+ "&ReplyUid=" + replyUid + "&ReplyCid=" + replyCid + "&RefID=" + refId + UrlBuilder.getCommonParams(ctx);
		return new DetailEntry(HttpClient.request(ctx, url, 0, false, false));
	}

	/** A page of a target's comments, or of an album's, as the parameters name it. */
	public static CommentPage getCommentList(Context ctx, String params, int page, int pageSize) throws Exception {
		return getComments(ctx, "/weshop/item/WsCommentList", params, page, pageSize);
	}

	public static CommentPage getComments(Context ctx, String path, String params, int page, int pageSize) throws Exception {
		// params follows PageSize directly, so it must be empty or start with "&".
		String url = UrlBuilder.getBaseUrl(ctx, "") + path + "." + UrlBuilder.extension + "?CurrentPage=" + page + "&PageSize=" + pageSize + params + UrlBuilder.getCommonParams(ctx);
		return new CommentPage(HttpClient.request(ctx, url, 0, false, false));
	}

	public static StatusInfo deleteComment(Context ctx, String commentKey) throws Exception {
		String url = UrlBuilder.getBaseUrl(ctx, "") + "/weshop/item/WsCommentDelete." + UrlBuilder.extension + "?CommentKey=" + commentKey + UrlBuilder.getCommonParams(ctx);
		return new StatusInfo(HttpClient.request(ctx, url, 0, false, false).getObject("StatusInfo"));
	}

	/** A shop call: the path's answer to the query. */
	private static JsonNode shop(Context ctx, String path, String query) throws Exception {
		// query goes right after "?" without encoding; callers build and encode it. getShopCart
		// sends it empty.
		return HttpClient.request(ctx, UrlBuilder.getBaseUrl(ctx, "") + "/weshop/order/" + path + "." + UrlBuilder.extension + "?" + query + UrlBuilder.getCommonParams(ctx), 0, false, false);
	}

	public static ShopCartResult getShopCart(Context ctx) throws Exception {
		return new ShopCartResult(shop(ctx, "WsShopCartList", ""));
	}

	/** Sets the count of a cart line, 0 removing it; the cart as it is then. */
	public static ShopCartResult changeCart(Context ctx, String id, int count) throws Exception {
		return new ShopCartResult(shop(ctx, "WsShopCartEdit", "CartID=" + id + "&BuyCount=" + count));
	}

	/** Makes the order that the confirm's parameters name; the answer holds the pay action. */
	public static JsonNode submitOrder(Context ctx, String param) throws Exception {
		return shop(ctx, "WsOrderSubmit", param);
	}

	/** The pay parameters of the order that the query names, for the pay type. */
	public static PayResponse getPayParams(Context ctx, String query, int payType) throws Exception {
		return new PayResponse(HttpClient.request(ctx, UrlBuilder.getBaseUrl(ctx, "") + "/pay/PayGet." + UrlBuilder.extension + "?" + query + "&PayType=" + payType + UrlBuilder.getCommonParams(ctx), 0, false, false));
	}

	/** A page of the coupons that can be used. */
	public static CouponListResult getCouponList(Context ctx, String param, int page, int pageSize) throws Exception {
		return new CouponListResult(HttpClient.request(ctx, UrlBuilder.getBaseUrl(ctx, "") + "/weshop/coupon/WsUseCouponList." + UrlBuilder.extension + "?" + param + "&CurrentPage=" + page + "&PageSize=" + pageSize + UrlBuilder.getCommonParams(ctx), 0, false, false));
	}

	/** A user's home page, the parameters naming the user ("&hpUid=…"). */
	public static HomePage fetchHomePage(Context ctx, String param, int page, int pageSize) throws Exception {
		return new HomePage(sns(ctx, "WsHomePage", param + "&CurrentPage=" + page + "&PageSize=" + pageSize));
	}

	/** A call of the social paths: feeds, home pages and messages. */
	public static JsonNode sns(Context ctx, String path, String query) throws Exception {
		return HttpClient.request(ctx, UrlBuilder.getBaseUrl(ctx, "") + "/weshop/sns/" + path + "." + UrlBuilder.extension + "?" + query + UrlBuilder.getCommonParams(ctx), 0, false, false);
	}

	public static MyOrderResult getMyOrders(Context ctx, String param, int pageSize, int page) throws Exception {
		return new MyOrderResult(shop(ctx, "WsMyOrders", param + "&PageSize=" + pageSize + "&CurrentPage=" + page));
	}

	public static OrderDetailResult getOrderDetail(Context ctx, String param) throws Exception {
		return new OrderDetailResult(shop(ctx, "WsOrderDetail", param));
	}

	public static LogisticResult getLogistic(Context ctx, String param) throws Exception {
		return new LogisticResult(shop(ctx, "WsOrderLogistic", param));
	}

	/** A nearby call: the path's answer to the query. */
	private static JsonNode around(Context ctx, String path, String query) throws Exception {
		return HttpClient.request(ctx, UrlBuilder.getBaseUrl(ctx, "") + "/weshop/around/" + path + "." + UrlBuilder.extension + "?" + query + UrlBuilder.getCommonParams(ctx), 0, false, false);
	}

	/** A page of the shops near the sent location, in the area (0 for all) and matching the keyword. */
	public static AroundShopsResult getAroundShops(Context ctx, int areaId, String keyword, int page, int pageSize) throws Exception {
		// The keyword is percent-encoded with Uri.encode; the other values are numbers.
		return new AroundShopsResult(around(ctx, "WsAroundShops", "AreaID=" + areaId + "&Keyword=" + Uri.encode(keyword) + "&CurrentPage=" + page + "&PageSize=" + pageSize));
	}

	public static JsonNode getShopDetail(Context ctx, String shopId) throws Exception {
		return around(ctx, "WsShopDetail", "ShopID=" + shopId);
	}

	public static void showMessage(Context ctx, String message) {
		// Toast.makeText needs a thread with a Looper, so call this from the main thread.
		Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
	}
}
