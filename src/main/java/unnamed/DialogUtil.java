/*
 * Builds server addresses from the base url, a path ending in UrlBuilder.extension, query values
 * and UrlBuilder.getCommonParams, then wraps HttpClient.request's JSON answer in the matching
 * result type. Album comments and thumbnail sizing are handed to ApiClient, and the last two
 * methods show stock Android dialogs. Each fetch reads the network on the calling thread, which
 * Android rejects on the main thread.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3240662.R;

/**
 * ApiClient's helpers under the names the readers call, and the article pages.
 */
public final class DialogUtil {

	/** One page of an article, optimized for the screen's width unless asked for the original. */
	public static ContentInfo loadContentInfo(Context ctx, int type, int id, String url, String param, int page, int noOptimize, int navId, String refresh, int screenWidth, ActionItem item, boolean fresh) throws Exception {
		// Only this address uses item.hostType, so item must not be null. param is pasted in raw
		// and must be empty or start with "&"; for type 1, id 5, page 2 the query begins
		// "?Type=1&ID=5&Page=2".
		String address = UrlBuilder.getBaseUrl(ctx, item.hostType) + "/content/Show." + UrlBuilder.extension + "?Type=" + type + "&ID=" + id + "&Page=" + page + "&NoOptimize=" + noOptimize
				+ "&NavID=" + navId + "&Refresh=" + refresh + "&Width=" + screenWidth + param + UrlBuilder.getCommonParams(ctx);
		// fresh is passed inverted, as the useCache flag, with 0 cache seconds.
		return new ContentInfo(HttpClient.request(ctx, address, 0, !fresh, false));
	}

	/** A page of the grid for its list, sub-category and page. */
	public static SearchResult getSearchResult(Context ctx, SearchParams params, String extra, int page, int cacheTime, int pageSize) throws Exception {
		// FilterID is added only when params.filterId is non-empty, so filterId must not be null;
		// params.params and extra are pasted raw and carry their own "&".
		String url = UrlBuilder.getBaseUrl(ctx, "") + "/list/Grid." + UrlBuilder.extension + "?CurrentPage=" + page + "&PageSize=" + pageSize + params.params
				+ (params.filterId.equals("") ? "" : "&FilterID=" + params.filterId) + extra + UrlBuilder.getCommonParams(ctx);
		// The only fetch here that passes a caller's cache time through.
		return new SearchResult(HttpClient.request(ctx, url, cacheTime, false, false));
	}

	/** The logged-in shop user's info. */
	public static UserInfoResult getUserInfo(Context ctx) throws Exception {
		String url = UrlBuilder.getBaseUrl(ctx, "") + "/weshop/login/WsUserInfo." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(ctx);
		return new UserInfoResult(HttpClient.request(ctx, url, 0, false, false));
	}

	/** A shop's related data. */
	public static ShopRelatedResult fetchRelated(Context ctx, String key) throws Exception {
		// key is not encoded here, so the caller passes it ready for a query string.
		String url = UrlBuilder.getBaseUrl(ctx, "") + "/weshop/item/WsRelated." + UrlBuilder.extension + "?Key=" + key + UrlBuilder.getCommonParams(ctx);
		return new ShopRelatedResult(HttpClient.request(ctx, url, 0, false, false));
	}

	public static CommentPage loadAlbumComments(Context ctx, String params, int page, int pageSize) throws Exception {
		// params, page and pageSize go to ApiClient.getComments unchanged, under the album comment
		// list path.
		return ApiClient.getComments(ctx, "/weshop/album/WsAlbumCommentList", params, page, pageSize);
	}

	public static String getSizedThumbnail(Context ctx, String url, int width) {
		// Passes the width and 0 as the last argument to ApiClient.resizeUrl.
		return ApiClient.resizeUrl(ctx, url, width, 0);
	}

	public static android.app.ProgressDialog showProgressDialog(android.app.Activity activity, String title, String message, boolean cancelable) {
		// The fourth argument makes the dialog indeterminate; cancelable decides whether back
		// dismisses it.
		return android.app.ProgressDialog.show(activity, title, message, true, cancelable);
	}

	public static void showAlertDialog(android.app.Activity activity, String title, String message, int icon) {
		// The OK button has no listener, so tapping it only closes the dialog.
		new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.OK, null).show();
	}
}
