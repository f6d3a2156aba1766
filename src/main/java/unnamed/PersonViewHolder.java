/*
 * Its eleven view fields are package-visible and start null, because the constructor takes the
 * adapter but assigns none of them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one post of a person's feed.
 */
final class PersonViewHolder {
	ImageView faceImage;
	ImageView contentImage;
	ImageView messageBoxImage;
	TextView nameText;
	TextView contentText;
	TextView messageBoxTitle;
	TextView messageBoxContent;
	TextView actionText;
	TextView commentText;
	TextView likeText;
	RelativeLayout messageBox;

	PersonViewHolder(PersonListAdapter adapter) {
	}
}
