package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one text list row.
 */
final class TextHolder {
	TextView titleView;
	TextView summaryView;
	ImageView imageView;

	TextHolder(TextListAdapter adapter) {
	}
}
