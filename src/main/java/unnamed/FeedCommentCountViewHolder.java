/*
 * Caches the views of a feed row without pictures, stored as the row's tag so a recycled row is
 * rebound without repeated findViewById calls.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.component.RoundImageView;
import cn.ralrotra.client3240662.view.WeShopFriendDynamicView;

public final class FeedCommentCountViewHolder {
	RoundImageView avatar;
	TextView 	nickname;
	TextView 	timeText;
	TextView    content;
	TextView    commentCount;
	TextView    sourceText;
	LinearLayout layoutA;
	LinearLayout layoutB;
	ImageView icon;

	/**
	 * The view argument is not stored; FriendDynamicAdapter fills the fields after construction.
	 */
	FeedCommentCountViewHolder(WeShopFriendDynamicView view) {
		super();
	}
}
