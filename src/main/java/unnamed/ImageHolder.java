package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one image grid cell.
 */
final class ImageHolder {
	ImageView imageView;
	TextView titleView;

	/**
	 * Both arguments are ignored; the two views start null until assigned.
	 */
	ImageHolder(GridImageAdapter adapter, byte unused) {
	}
}
