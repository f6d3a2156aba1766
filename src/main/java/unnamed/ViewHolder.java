package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one menu bar row.
 */
final class ViewHolder {
	ImageView icon;
	TextView label;

	/**
	 * Ignores the adapter, so the fields are set by whoever builds the row.
	 */
	ViewHolder(MenuItemAdapter adapter) {
	}
}
