package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.component.LayoutImageView;
import cn.ralrotra.client3240662.view.WeShopCommentListView;

/**
 * View cache for one row of the comment list, kept as the row's tag.
 */
final class CommentViewHolder {
	ImageView avatar;
	ImageView levelIcon;
	ImageView replyIcon;
	TextView nameText;
	TextView timeText;
	TextView contentText;
	TextView deleteButton;
	TextView likeCountText;
	LayoutImageView pictures;
	LinearLayout approvalLayout;

	/**
	 * The list view argument is not stored; every field stays null until assigned.
	 */
	CommentViewHolder(WeShopCommentListView view) {
	}
}
