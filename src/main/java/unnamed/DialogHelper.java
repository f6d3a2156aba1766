package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.component.LayoutRelative;

/**
 * Opens the screen that an action names, and shows the app's error dialogs.
 */
public final class DialogHelper {

	public static void openAction(Context ctx, ActionItem item, InnerItem inner) {
		open(ctx, item, "", 0, inner, null, null);
	}

	public static void handleAction(Context ctx, ActionItem item, InnerItem inner) {
		openAction(ctx, item, inner);
	}

	public static void launch(Context ctx, ActionItem item, InnerItem inner) {
		openAction(ctx, item, inner);
	}

	public static void runAction(Context ctx, ActionItem item, InnerItem inner) {
		openAction(ctx, item, inner);
	}

	public static void openItem(Context ctx, ActionItem item, InnerItem inner) {
		openAction(ctx, item, inner);
	}

	/** Opens the action with the flag added to its parameters. */
	public static void openActionWithFlag(Context ctx, ActionItem item, String flag, InnerItem inner, LayoutRelative container) {
		open(ctx, item, flag, 0, inner, container, null);
	}

	/**
	 * The table of action types and the screens they open. Mode 0 starts the screen, mode 1
	 * starts it for a result (request 60234), and a negative mode builds its view in the
	 * container.
	 */
	public static void open(Context ctx, ActionItem item, String extra, int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams lp) {
		switch (item.type) {
		case 3: // a server form or result page
			new ActionLoadTask(ctx, item, extra, 0, mode, inner, container, lp).execute();
			break;
		case 2: // a module page
			new ModulePageTask(ctx, item, extra, mode, inner, container, lp).execute();
			break;
		default:
			ApiClient.log("DialogHelper", "no screen for type " + item.type + " (" + extra + ")");
		}
	}

	public static void showError(Activity activity, String message, ActionResult2 status) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.Notice).setMessage(message)
				.setPositiveButton(R.string.OK, null).show();
	}

	public static void showMessage(Activity activity, String message, ActionResult2 status) {
		showError(activity, message, status);
	}
}
