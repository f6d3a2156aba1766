package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import cn.ralrotra.client3240662.R;

/**
 * Opens the screen that an action names, and shows the app's error dialogs.
 */
public final class DialogHelper {

	public static void openAction(Context ctx, ActionItem item, InnerItem inner) {
		ApiClient.log("DialogHelper", "open " + item.type + " " + item.title);
	}

	public static void openActionWithFlag(Context ctx, ActionItem item, String flag, InnerItem inner, String param) {
		openAction(ctx, item, inner);
	}

	public static void showError(Activity activity, String message, ActionResult2 status) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.Notice).setMessage(message)
				.setPositiveButton(R.string.OK, null).show();
	}

	public static void showMessage(Activity activity, String message, ActionResult2 status) {
		showError(activity, message, status);
	}
}
