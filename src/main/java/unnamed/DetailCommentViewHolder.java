/*
 * Caches the views of one comment row in the detail page's adapter, so each row looks them up
 * once. The constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.component.LayoutImageView;

final class DetailCommentViewHolder {
	ImageView avatar;
	TextView 	nickname;
	ImageView genderIcon;
	TextView 	content;
	TextView 	timeText;
	ImageView replyButton;
	TextView deleteButton;
	LayoutImageView imageGrid;

	DetailCommentViewHolder(CommentAdapter adapter) {
		super();
	}
}
