/*
 * Holds the title, summary, footer, image and divider views of one article row for the list
 * adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one article row.
 */
final class ArticleHolder {
	TextView titleView;
	TextView summaryView;
	TextView footerView;
	ImageView imageView;
	View divider;

	ArticleHolder(ArticleListAdapter adapter, byte unused) {
	}
}
