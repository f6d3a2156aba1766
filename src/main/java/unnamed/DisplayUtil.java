package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmaps of drawables.
 */
public final class DisplayUtil {

	public static BitmapDrawable fromDrawable(Drawable drawable) {
		return (BitmapDrawable) drawable;
	}

	public static Bitmap toBitmap(BitmapDrawable drawable) {
		return drawable.getBitmap();
	}
}
