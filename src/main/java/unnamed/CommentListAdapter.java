/*
 * Binds comment items to rows of the comment list. Each call inflates or reuses a row, keeps its
 * subviews in a CommentViewHolder tag, then shows or hides each field by whether it is empty. When
 * the list's action item has type 222, the row shows an approval area with a count in place of the
 * reply icon. Each bound row gets new click listeners for reply, approval and avatar, plus delete
 * for deletable comments, each holding this adapter and the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.component.LayoutImageView;
import cn.ralrotra.client3240662.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseListAdapter {

	public CommentListAdapter(WeShopCommentListView listView, BaseActivity activity,
			ListScrollStateListener adapterConfig, ArrayList<CommentItem> objects) {
		super(activity, adapterConfig, objects);
		
		this.listView = listView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = objects;
		// 40 dip converted to pixels; it serves as both the width and height of the resized avatar
		// URL and of the displayed image.
		this.itemSize = MobiTool.dipToPx(activity, 40.0f);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are plain positions, so they shift when items are removed.
		return position;
	}

	@Override
	public final View getItemView(final int position, View view, ViewGroup parent) {
		// 获取当前的列表项实体
		CommentItem entry = ((CommentItem) items.get(position));
		// Null entries and entries with a null avatarUrl skip binding and return the given view
		// unchanged; this check also guards the avatarUrl.equals call further down.
		if (entry == null || entry.avatarUrl == null) {
			return view;
		}
		CommentViewHolder viewHolder = null;
		// A view without a tag is treated like no view at all: a new row is inflated and its
		// holder is attached with setTag for later reuse.
		if ((view == null) || (view.getTag() == null)) {

			view = inflater.inflate(R.layout.comment_item, null);
			viewHolder = new CommentViewHolder(listView);
			viewHolder.avatar = ((ImageView) view
					.findViewById(R.id.comment_icon));

			viewHolder.nameText = ((TextView) view
					.findViewById(R.id.comment_name));
			viewHolder.levelIcon = ((ImageView) view
					.findViewById(R.id.comment_identity_icon));
			viewHolder.timeText = ((TextView) view
					.findViewById(R.id.comment_time));
			viewHolder.contentText = ((TextView) view
					.findViewById(R.id.comment_detail));
			viewHolder.replyIcon = ((ImageView) view
					.findViewById(R.id.comment_reply));
			viewHolder.deleteButton = ((TextView) view
					.findViewById(R.id.comment_like_button));
			viewHolder.pictures = ((LayoutImageView) view
					.findViewById(R.id.comment_pictures));
			viewHolder.likeCountText = ((TextView) view
					.findViewById(R.id.comment_like_count));
			viewHolder.approvalLayout = ((LinearLayout) view
					.findViewById(R.id.comment_approval_layout));
			view.setTag(viewHolder);

		} else {
			viewHolder = (CommentViewHolder) view.getTag();
		}
		// 设置评论图标是回复还是点赞
		if (WeShopCommentListView.getActionItem(listView).type == 222) {
			viewHolder.approvalLayout.setVisibility(View.VISIBLE);
			viewHolder.replyIcon.setVisibility(View.GONE);
			viewHolder.likeCountText.setText(activity.getResources().getString(
					R.string.wsalbum_approval)
					+ " " + entry.approvalCount);
		} else {
			viewHolder.replyIcon.setVisibility(View.VISIBLE);
			viewHolder.approvalLayout.setVisibility(View.GONE);
		}
		// 设置图片
		if (entry.images == null || entry.images.size() <= 0) {
			viewHolder.pictures.setVisibility(View.GONE);
		} else {
			viewHolder.pictures.setVisibility(View.VISIBLE);
			viewHolder.pictures
					.showImages(activity, entry.images);
		}

		// Each field below is shown only when non-empty and hidden otherwise. The hiding branches
		// matter because a reused row would otherwise keep the last item's value. nickname, time
		// and content must be non-null here, or equals throws.
		if (!entry.avatarUrl.equals("")) {

			viewHolder.avatar.setVisibility(View.VISIBLE);
			activity.imageLoader.displayImage(activity, ApiClient.resizeUrl(activity, 
					entry.avatarUrl, itemSize, itemSize),
					viewHolder.avatar, activity.defaultImage, itemSize, itemSize,
					null, 0);
		} else {
			viewHolder.avatar.setVisibility(View.GONE);
		}
		if (!entry.nickname.equals("")) {

			viewHolder.nameText.setVisibility(View.VISIBLE);
			viewHolder.nameText.setText(entry.nickname);
		} else {

			viewHolder.nameText.setVisibility(View.GONE);
		}
		// Level 0 hides the badge, level 1 shows ws_ic_v, and any other value, negatives included,
		// shows ws_ic_star.
		if (entry.level != 0) {

			viewHolder.levelIcon.setVisibility(View.VISIBLE);
			if (entry.level == 1) {
				viewHolder.levelIcon
						.setImageResource(R.drawable.ws_ic_v);
			} else {
				viewHolder.levelIcon
						.setImageResource(R.drawable.ws_ic_star);
			}
		} else {
			viewHolder.levelIcon.setVisibility(View.GONE);
		}
		if (!entry.time.equals("")) {

			viewHolder.timeText.setVisibility(View.VISIBLE);
			viewHolder.timeText.setText(entry.time);
		} else {

			viewHolder.timeText.setVisibility(View.GONE);
		}
		if (!entry.content.equals("")) {

			viewHolder.contentText.setVisibility(View.VISIBLE);
			viewHolder.contentText.setText(entry.content);
		} else {

			viewHolder.contentText.setVisibility(View.GONE);
		}
		// Only deletable items get a delete listener. A hidden button keeps the listener from an
		// earlier bind, but a GONE view takes no clicks.
		if (entry.deletable) {

			viewHolder.deleteButton.setVisibility(View.VISIBLE);
			viewHolder.deleteButton
					.setOnClickListener(new CommentDeleteClickListener(this,
							entry, position));
		} else {

			viewHolder.deleteButton.setVisibility(View.GONE);
		}

		// 回复点击事件
		viewHolder.replyIcon.setOnClickListener(new CommentReplyClickListener(this,
				entry, position));

		// 赞的点击事件
		viewHolder.approvalLayout.setOnClickListener(new CommentApprovalClickListener(
				this, entry, viewHolder));
		// 头像的点击事件
		viewHolder.avatar
				.setOnClickListener(new CommentUserClickListener(
						this, entry));
		return view;
	}

	/**
	 * listView, activity and items are package-visible so the click listeners and tasks can reach
	 * the owning view, resources and backing list. items is the same list handed to the base
	 * class.
	 */
	final WeShopCommentListView listView;
	BaseActivity activity;
	ArrayList<CommentItem> items;
	private LayoutInflater inflater;
	private int itemSize;
}
