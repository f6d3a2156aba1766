package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.component.LayoutImageView;
import cn.ralrotra.client3240662.component.RoundImageView;
import cn.ralrotra.client3240662.view.WeShopFriendDynamicView;

/**
 * Holds the views of a feed row with pictures, kept as the row's tag. imageGrid takes the entry's
 * image urls.
 */
public final class FeedPicturesViewHolder {
	RoundImageView avatar;
	TextView 	nickname;
	TextView 	timeText;
	TextView 	content;
	TextView 	sourceText;
	LinearLayout layoutA;
	LinearLayout layoutB;
	ImageView icon;
	LayoutImageView imageGrid;

	/**
	 * The view argument is not stored; the adapter assigns every field it uses.
	 */
	FeedPicturesViewHolder(WeShopFriendDynamicView view) {
		super();
	}
}
