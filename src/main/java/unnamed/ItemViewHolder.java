package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one home grid cell, or of one row of the image viewer's action list.
 */
final class ItemViewHolder {
	ImageView icon;
	TextView title;
	TextView badge;
	TextView text;

	/**
	 * The adapter arguments only pick a constructor; nothing is stored.
	 */
	ItemViewHolder(ItemAdapter adapter) {
	}

	ItemViewHolder(ListItemAdapter adapter) {
	}
}
