package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one text list row, or of one text tab of the grid.
 */
final class TextHolder {
	TextView titleView;
	TextView summaryView;
	ImageView imageView;
	TextView text;
	ImageView icon;

	/**
	 * Both constructors ignore their adapter and leave every field null.
	 */
	TextHolder(TextListAdapter adapter) {
	}

	TextHolder(TabListAdapter adapter) {
	}
}
