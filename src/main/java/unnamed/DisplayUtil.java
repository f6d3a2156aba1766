package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import cn.ralrotra.client3240662.LoginActivity;

/**
 * Bitmaps of drawables, and the login check before an action.
 */
public final class DisplayUtil {

	/** Whether the app holds a login; without one it opens the login screen. */
	public static boolean checkLogin(Activity activity) {
		if (HashUtils.check(activity))
			return true;
		// Login opens with isExtends set, and false comes back at once, so the caller must stop
		// its action.
		activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("isExtends", true));
		return false;
	}

	public static BitmapDrawable fromDrawable(Drawable drawable) {
		// Throws ClassCastException for any drawable that is not a BitmapDrawable.
		return (BitmapDrawable) drawable;
	}

	public static Bitmap toBitmap(BitmapDrawable drawable) {
		return drawable.getBitmap();
	}
}
