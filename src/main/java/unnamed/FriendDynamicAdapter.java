/*
 * Feeds the friend list from FeedEntry objects in two row layouts. getItemViewType picks one per
 * entry and getView inflates or reuses the matching layout. A holder in the row's tag keeps
 * findViewById out of scrolling, and bind fills the fields both layouts share.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.component.LayoutImageView;
import cn.ralrotra.client3240662.component.RoundImageView;
import cn.ralrotra.client3240662.view.WeShopFriendDynamicView;

import java.util.List;

/**
 * The friend feed's rows: a row with pictures (holder A), or one with its comment count (holder B).
 */
public final class FriendDynamicAdapter extends BaseAdapter {
	private WeShopFriendDynamicView view;
	private BaseActivity activity;
	/**
	 * FeedEntry objects; the list is held, not copied, so changes show after notifyDataSetChanged.
	 */
	private List items;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, List items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public int getViewTypeCount() {
		// Two layouts, so ListView recycles rows only within the same type.
		return 2;
	}

	public int getItemViewType(int position) {
		// Type 0 (pictures) when the entry has any image, else type 1 (comment count); an entry
		// with three images gets type 0.
		return ((FeedEntry) this.items.get(position)).images.isEmpty() ? 1 : 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		FeedEntry entry = (FeedEntry) this.items.get(position);
		// Because recycling stays within a type, a reused convertView here always carries the
		// holder class for this branch.
		if (getItemViewType(position) == 0) {
			FeedPicturesViewHolder holder;
			if (convertView == null) {
				// Inflated without a parent, so the list supplies the row's layout params.
				convertView = LayoutInflater.from(this.activity).inflate(R.layout.feed_row_pictures, null);
				holder = new FeedPicturesViewHolder(this.view);
				holder.avatar = (RoundImageView) convertView.findViewById(R.id.feed_avatar);
				holder.nickname = (TextView) convertView.findViewById(R.id.feed_nickname);
				holder.timeText = (TextView) convertView.findViewById(R.id.feed_time);
				holder.content = (TextView) convertView.findViewById(R.id.feed_content);
				holder.sourceText = (TextView) convertView.findViewById(R.id.feed_source);
				holder.imageGrid = (LayoutImageView) convertView.findViewById(R.id.grid_images);
				convertView.setTag(holder);
			} else {
				holder = (FeedPicturesViewHolder) convertView.getTag();
			}
			bind(entry, holder.avatar, holder.nickname, holder.timeText, holder.content, holder.sourceText);
			// Only this layout shows images; the grid gets the entry's url list.
			holder.imageGrid.showImages(this.activity, entry.images);
		} else {
			FeedCommentCountViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(this.activity).inflate(R.layout.feed_row, null);
				holder = new FeedCommentCountViewHolder(this.view);
				holder.avatar = (RoundImageView) convertView.findViewById(R.id.feed_avatar);
				holder.nickname = (TextView) convertView.findViewById(R.id.feed_nickname);
				holder.timeText = (TextView) convertView.findViewById(R.id.feed_time);
				holder.content = (TextView) convertView.findViewById(R.id.feed_content);
				holder.sourceText = (TextView) convertView.findViewById(R.id.feed_source);
				holder.commentCount = (TextView) convertView.findViewById(R.id.feed_comments);
				convertView.setTag(holder);
			} else {
				holder = (FeedCommentCountViewHolder) convertView.getTag();
			}
			bind(entry, holder.avatar, holder.nickname, holder.timeText, holder.content, holder.sourceText);
			// The count fills the feed_comments format string.
			holder.commentCount.setText(this.activity.getString(R.string.feed_comments, entry.commentCount));
		}
		return convertView;
	}

	private void bind(FeedEntry entry, ImageView avatar, TextView nickname, TextView time, TextView content, TextView source) {
		// 40 dp turned into pixels and used for width and height alike, both for resizing the url
		// and for the loader's target size.
		int size = MobiTool.dipToPx(this.activity, 40.0F);
		// activity.defaultImage is passed along with the resized avatar url.
		this.activity.imageLoader.displayImage(this.activity, ApiClient.resizeUrl(this.activity, entry.avatar, size, size), avatar, this.activity.defaultImage, size, size, null, 0);
		nickname.setText(entry.nickname);
		time.setText(entry.time);
		content.setText(entry.content);
		source.setText(entry.source);
	}
}
