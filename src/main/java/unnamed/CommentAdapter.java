/*
 * Binds a list of CommentItem objects to comment rows for the detail page and keeps the holder,
 * the adapter and the row listeners tied to the same list. Each row is inflated once, its child
 * views are cached in a DetailCommentViewHolder stored as the view tag, and later calls only
 * refill those views. Click listeners built per row hold the adapter and the item, so they can
 * reach the detail page and change the items list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.component.LayoutImageView;
import cn.ralrotra.client3240662.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseAdapter {
	public CommentAdapter(WeShopDetailPageView detailPage, ArrayList items) {
		this.detailPage = detailPage;
		// The inflater and the pixel size both come from the detail page's activity, so the page
		// must already have one when the adapter is built.
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.detailPage));
		this.items = items;
		// A 40 dp avatar size, converted to pixels once, is used both to request a resized image
		// URL and as the display size.
		this.imageSize = MobiTool.dipToPx(WeShopDetailPageView.getActivity(detailPage), 40.0F);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row position is the ID, so IDs change when earlier items are removed from the list.
		return (long)position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The list is raw, so every element is assumed to be a CommentItem; any other type fails
		// this cast.
		CommentItem item = (CommentItem)this.items.get(position);
		DetailCommentViewHolder holder;
		// A null item skips all binding and returns convertView exactly as it was passed in.
		if(item != null) {
			if(convertView == null) {
				// Inflating without a parent leaves the row's layout parameters to the list.
				convertView = this.inflater.inflate(R.layout.comment_row, null);
				holder = new DetailCommentViewHolder(this);
				holder.avatar = (ImageView)convertView.findViewById(R.id.comment_avatar);
				holder.nickname = (TextView)convertView.findViewById(R.id.comment_nickname);
				holder.genderIcon = (ImageView)convertView.findViewById(R.id.comment_gender);
				holder.content = (TextView)convertView.findViewById(R.id.comment_content);
				holder.timeText = (TextView)convertView.findViewById(R.id.comment_time);
				holder.replyButton = (ImageView)convertView.findViewById(R.id.comment_reply);
				holder.deleteButton = (TextView)convertView.findViewById(R.id.comment_delete);
				holder.imageGrid = (LayoutImageView)convertView.findViewById(R.id.grid_images);
				convertView.setTag(holder);
			} else {
				// A recycled row reuses the cached holder, so every branch below sets visibility
				// both ways to clear what the previous row left behind.
				holder = (DetailCommentViewHolder)convertView.getTag();
			}

			// A null or empty image list hides the grid; otherwise the grid is shown and filled
			// with the item's images.
			if(item.images != null && item.images.size() > 0) {
				holder.imageGrid.setVisibility(View.VISIBLE);
				holder.imageGrid.showImages(WeShopDetailPageView.getActivity(this.detailPage), item.images);
			} else {
				holder.imageGrid.setVisibility(View.GONE);
			}

			// An empty avatar URL hides the avatar; otherwise the URL is resized to imageSize by
			// imageSize and loaded with the activity's default image as placeholder.
			if(item.avatarUrl.equals("")) {
				holder.avatar.setVisibility(View.GONE);
			} else {
				holder.avatar.setVisibility(View.VISIBLE);
				WeShopDetailPageView.getActivity(this.detailPage).imageLoader.displayImage(WeShopDetailPageView.getActivity(this.detailPage), ApiClient.resizeUrl(WeShopDetailPageView.getActivity(this.detailPage), item.avatarUrl, this.imageSize, this.imageSize), holder.avatar, WeShopDetailPageView.getActivity(this.detailPage).defaultImage, this.imageSize, this.imageSize, null, 0);
			}

			if(item.nickname.equals("")) {
				holder.nickname.setVisibility(View.GONE);
			} else {
				holder.nickname.setVisibility(View.VISIBLE);
				holder.nickname.setText(item.nickname);
			}

			// Gender 0 hides the icon, 1 shows the male drawable, and any other value shows the
			// female drawable.
			if(item.gender == 0) {
				holder.genderIcon.setVisibility(View.GONE);
			} else {
				holder.genderIcon.setVisibility(View.VISIBLE);
				if(item.gender == 1) {
					holder.genderIcon.setImageResource(R.drawable.gender_male);
				} else {
					holder.genderIcon.setImageResource(R.drawable.gender_female);
				}
			}

			if(item.content.equals("")) {
				holder.content.setVisibility(View.GONE);
			} else {
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(item.content);
			}

			if(item.time.equals("")) {
				holder.timeText.setVisibility(View.GONE);
			} else {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(item.time);
			}

			// The delete button only shows for deletable items, though its listener is attached
			// either way.
			if(item.deletable) {
				holder.deleteButton.setVisibility(View.VISIBLE);
			} else {
				holder.deleteButton.setVisibility(View.GONE);
			}

			// Listeners are rebuilt on every bind because a recycled row must act on its new item
			// and position, not the one it first showed.
			holder.deleteButton.setOnClickListener(new DeleteClickListener(this, item, position));
			holder.replyButton.setOnClickListener(new ReplyClickListener(this, item, position));
			holder.avatar.setOnClickListener(new UserProfileClickListener(this, item));
		}

		return convertView;
	}

	/**
	 * Package-visible so the row listeners can read items and remove entries from it.
	 */
	ArrayList	items;
	final WeShopDetailPageView detailPage;
	private int 	imageSize;
	private LayoutInflater inflater;
}
