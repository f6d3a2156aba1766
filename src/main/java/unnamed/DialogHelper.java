package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3240662.AlbumActivity;
import cn.ralrotra.client3240662.AlbumPickActivity;
import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.HtmlModeActivity;
import cn.ralrotra.client3240662.MediaPlayerActivity;
import cn.ralrotra.client3240662.MyCouponActivity;
import cn.ralrotra.client3240662.PaylistActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.WeShopArgueActivity;
import cn.ralrotra.client3240662.component.LayoutRelative;
import cn.ralrotra.client3240662.view.CListFullView;
import cn.ralrotra.client3240662.view.CListGMapView;
import cn.ralrotra.client3240662.view.CListGridImgTxtView;
import cn.ralrotra.client3240662.view.CListGridView;
import cn.ralrotra.client3240662.view.CListMapView;
import cn.ralrotra.client3240662.view.CListView;
import cn.ralrotra.client3240662.view.CShakeView;
import cn.ralrotra.client3240662.view.ContentShowView;
import cn.ralrotra.client3240662.view.PersonDetailPageView;
import cn.ralrotra.client3240662.view.WeShopAroundView;
import cn.ralrotra.client3240662.view.WeShopCommentListView;
import cn.ralrotra.client3240662.view.WeShopDetailPageView;
import cn.ralrotra.client3240662.view.WeShopFriendDynamicView;
import cn.ralrotra.client3240662.view.WeShopMessageHistoryListView;
import cn.ralrotra.client3240662.view.WeShopLoginView;
import cn.ralrotra.client3240662.view.InnerWebView;

/**
 * Opens the screen that an action names, and shows the app's error dialogs.
 */
public final class DialogHelper {

	public static void openAction(Context ctx, ActionItem item, InnerItem inner) {
		// Plain open: no extra, mode 0, no container or layout params.
		open(ctx, item, "", 0, inner, null, null);
	}

	/** Opens the action with the flag added to its parameters. */
	public static void openActionWithFlag(Context ctx, ActionItem item, String flag, InnerItem inner, LayoutRelative container) {
		// Mode is still 0; the container is only passed on to the tasks that take one.
		open(ctx, item, flag, 0, inner, container, null);
	}

	/**
	 * The table of action types and the screens they open. Mode 0 starts the screen, mode 1
	 * starts it for a result (request 60234), and a negative mode builds its view in the
	 * container.
	 */
	public static void open(Context ctx, ActionItem item, String extra, int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams lp) {
		// Types not listed fall to the default, which only logs, so nothing opens.
		switch (item.type) {
		case 3: // a server form or result page
			new ActionLoadTask(ctx, item, extra, 0, mode, inner, container, lp).execute();
			break;
		case 1: // an article
		case 6: // a web page inside the screen
		case 10: // a web link
		case 20: // a list
		case 21: // a list of either kind of rows
		case 22: // a picture grid with sub-categories
		case 23: // a grid of pictures with titles
		case 24: // a person's feed
		case 25: // the results on a Baidu map
		case 27: // shake to find
		case 28: // log in with the phone
		case 31: // a product
		case 280: // the shops near the user
		case 221: // a target's comments
		case 222: // an album's comments, with their approvals
		case 248: // a user's friend feed
		case 249: // the messages with a user
			// A negative mode needs a non-null container and its layout params.
			if (mode < 0)
				container.addView(selfLoadingView((BaseActivity) ctx, item), lp);
			else
				startHost(ctx, item, inner, mode, new Intent(ctx, BaseActivity.class));
			break;
		case 260: // the user's info, with whether the account is active
			new ActionLaunchTask(ctx, item, extra, mode, inner, container, lp).execute();
			break;
		case 26: // the results on a Google map
			startHost(ctx, item, inner, mode, new Intent(ctx, CListGMapView.class));
			break;
		case 29: // pictures, the item's addresses in a comma-separated list
			// split gives a one-entry array when there is no comma; sourceId must not be null.
			startHost(ctx, item, inner, mode, new Intent(ctx, AlbumActivity.class).putExtra("isExtends", true).putExtra("piclist", item.sourceId.split(",")));
			break;
		case 30: // audio or video
			startHost(ctx, item, inner, mode, new Intent(ctx, MediaPlayerActivity.class));
			break;
		case 4: // a web page of its own, in web mode
			Intent web = new Intent(ctx, HtmlModeActivity.class);
			web.putExtra("WebModeInfo", new WebModeInfo(item));
			web.putExtra("advInfo", AppData.current.config);
			startHost(ctx, item, inner, mode, web);
			break;
		case 230: // the order confirm of a product or of cart lines
			new OrderSubmitTask(ctx, item, mode, inner, container, lp).execute();
			break;
		case 250: // the cart
			new ShopCartTask(ctx, item, mode, inner, container, lp).execute();
			break;
		case 240: // the user's orders, in the state that the parameters' last digit names
			new MyOrderTask(ctx, item, mode, inner, container, lp).execute();
			break;
		case 241: // an order
			new OrderDetailTask(ctx, item, mode, inner, container, lp).execute();
			break;
		case 242: // an order's shipments
			new LogisticTask(ctx, item, mode, inner, container, lp).execute();
			break;
		case 243: // a dispute about an order
			startHost(ctx, item, inner, mode, new Intent(ctx, WeShopArgueActivity.class));
			break;
		case 244: // paying an order, the parameters naming it ("TID=…")
			// Payment ignores mode, the inner item and the container.
			new PayTask(ctx, item).execute();
			break;
		case 200009: // a user's home page ("&hpUid=…")
			new LoadHomePageTask(ctx, item, mode, inner, container, lp).execute();
			break;
		case 247: // the coupons that can be used
			new CouponListTask(ctx, item, mode, inner, container, lp).execute();
			break;
		case 246: // the user's coupons
			startHost(ctx, item, inner, mode, new Intent(ctx, MyCouponActivity.class));
			break;
		case 245: // paying for the item, with one of its pay types
			startHost(ctx, item, inner, mode, new Intent(ctx, PaylistActivity.class));
			break;
		case 281: // a shop's page, the source id naming the shop
			// 281 takes the source id directly, while 200010 below strips the prefix from the
			// parameters.
			new ShopRequestTask(ctx, item, mode, item.sourceId, inner, container, lp).execute();
			break;
		case 200010: // a shop's page, "&shopId=N"
			// replace removes every occurrence of the prefix, and anything after the id stays:
			// "&shopId=12&x=1" gives "12&x=1".
			new ShopRequestTask(ctx, item, mode, item.actionParam.replace("&shopId=", ""), inner, container, lp).execute();
			break;
		case 290: // the picture picker: up to 9 of the device's pictures, returned as "SelectedPics" with result 50000
			startHost(ctx, item, inner, mode, new Intent(ctx, AlbumPickActivity.class).putExtra("isExtends", true));
			break;
		case 2: // a module page
			new ModulePageTask(ctx, item, extra, mode, inner, container, lp).execute();
			break;
		default:
			// The log holds the type, parameters and extra; the user sees nothing.
			ApiClient.log("DialogHelper", "no screen for type " + item.type + ": " + item.actionParam + " (" + extra + ")");
		}
	}

	/** The view of an item that loads its own data. */
	private static View selfLoadingView(BaseActivity activity, ActionItem item) {
		// Any type not listed gets an inner web view, which is how types 6 and 10 are shown.
		switch (item.type) {
		case 1: return new ContentShowView(activity, item);
		case 20: return new CListView(activity, item);
		case 21: return new CListFullView(activity, item);
		case 22: return new CListGridView(activity, item);
		case 23: return new CListGridImgTxtView(activity, item);
		case 24: return new PersonDetailPageView(activity, item);
		case 25: return new CListMapView(activity, item);
		case 27: return new CShakeView(activity, item);
		case 28: return new WeShopLoginView(activity);
		case 31: return new WeShopDetailPageView(activity, item);
		case 280: return new WeShopAroundView(activity, item);
		// Both comment types share one view.
		case 221:
		case 222: return new WeShopCommentListView(activity, item);
		case 248: return new WeShopFriendDynamicView(activity, item);
		case 249: return new WeShopMessageHistoryListView(activity, item);
		default: return new InnerWebView(activity, item);
		}
	}

	/** Starts the screen for an item that loads its own data. */
	private static void startHost(Context ctx, ActionItem item, InnerItem inner, int mode, Intent intent) {
		// Any mode other than 1, negative ones included, starts the screen without asking for a
		// result.
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", inner);
		// Unless history is kept, the screen leaves the back stack once the user moves away from
		// it.
		if (!item.keepHistory)
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		// Only mode 1 asks for a result, and ctx must then be an Activity or the cast fails.
		if (mode == 1)
			((Activity) ctx).startActivityForResult(intent, 60234);
		else
			ctx.startActivity(intent);
	}

	/** A result menu's labels: the actions' titles, then the more and close entries when given. */
	public static CharSequence[] labels(java.util.ArrayList items, String more, String close) {
		java.util.ArrayList labels = new java.util.ArrayList();
		// Labels follow the order of items, so a tapped index maps back to the same item; with two
		// items plus more and close, index 2 is more.
		for (int i = 0; i < items.size(); i++)
			labels.add(((ActionItem) items.get(i)).title);
		if (more != null)
			labels.add(more);
		if (close != null)
			labels.add(close);
		// toArray with an empty array returns a new CharSequence array of the list's size.
		return (CharSequence[]) labels.toArray(new CharSequence[0]);
	}

	/** The message with OK; when the server's status offers actions, the message over them, a tap opening one. */
	public static void showError(final Activity activity, String message, final StatusInfo status) {
		// A null status, or one offering no actions, gets the plain OK dialog.
		if (status != null && !status.items.isEmpty()) {
			new AlertDialog.Builder(activity).setTitle(message).setItems(labels(status.items, null, null), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// which indexes status.items directly; that holds because no more or close
					// entries were added here.
					openAction(activity, (ActionItem) status.items.get(which), null);
				}
			}).show();
			// Returning keeps the plain dialog from showing as well.
			return;
		}
		// Without a listener, OK only closes the dialog.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.Notice).setMessage(message)
				.setPositiveButton(R.string.OK, null).show();
	}
}
