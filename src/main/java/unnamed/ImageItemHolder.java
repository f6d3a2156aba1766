package unnamed;

import android.widget.ImageView;

/**
 * Caches a grid cell's picture and checkmark views; the adapter argument is not stored.
 */
final class ImageItemHolder {
	/**
	 * The constructor assigns nothing, so both views start null until they are set.
	 */
	ImageView image;
	ImageView checkedIcon;

	ImageItemHolder(SelectedImageAdapter adapter) {
	}
}
