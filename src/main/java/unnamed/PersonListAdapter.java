/*
 * Renders person feed entries in a list, one row per PersonEntry inflated from person_group_item.
 * Each row shows or hides its avatar, title, content and action text depending on whether the
 * matching string is empty. It also shows either a content image or an extra message box. Images
 * load through the activity's imageLoader with resized URLs at sizes derived from dp values. Views
 * are recycled through a PersonViewHolder tag, and every bind reattaches the click listeners so
 * they point at the current entry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonListAdapter extends BaseAdapter
{
	/**
	 * Raw list whose elements are cast to PersonEntry, and null elements are accepted.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so that the row click listeners can start activities from it.
	 */
	BaseActivity activity;

	public PersonListAdapter(PersonDetailPageView detailView, BaseActivity paramContext, ArrayList paramArrayList) {
		items = paramArrayList;
		activity = paramContext;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int paramInt)
	{
		return items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
	    PersonViewHolder holder;
	    View view = paramView;
	    PersonEntry entry = (PersonEntry) items.get(paramInt);
	    // A null entry skips all binding and hands back whatever view was passed in.
	    if (entry != null) {
	        // Reuse an old view if we can, otherwise create a new one.
	    	if (paramView == null || paramView.getTag() == null || !(paramView.getTag() instanceof PersonViewHolder)) {
	    	    // A new holder and view are built when there is nothing to recycle or when the tag
	    	    // is not a PersonViewHolder.
	    	    holder = new PersonViewHolder(this);
	    	    view = inflater.inflate(R.layout.person_group_item, null);
	            holder.faceImage = (ImageView)view.findViewById(R.id.faceImage);
	            holder.nameText = (TextView)view.findViewById(R.id.personGroupName);
	            holder.contentText = (TextView)view.findViewById(R.id.personContent);
	            holder.contentImage = (ImageView)view.findViewById(R.id.contentImage);
	            
	            holder.messageBox = (RelativeLayout)view.findViewById(R.id.messageBox);
	            holder.messageBoxTitle = (TextView)view.findViewById(R.id.messageBoxTitle);
	            holder.messageBoxContent = (TextView)view.findViewById(R.id.messageBoxContent);
	            holder.messageBoxImage = (ImageView)view.findViewById(R.id.messageBoxImage);
	            
	            holder.actionText = (TextView)view.findViewById(R.id.personAction);
	            
	            holder.commentText = (TextView)view.findViewById(R.id.messageBoxMore);
	            holder.likeText = (TextView)view.findViewById(R.id.messageBoxLike);
	            
	    	    view.setTag(holder);
            } else {
                holder = (PersonViewHolder) paramView.getTag();
                view = paramView;
            }
            
            int imageSize;
            // Every string field is tested with equals(""), so it must be non-null, and an empty
            // value hides the matching view.
            if (!entry.faceSource.equals("")) {
            	holder.faceImage.setVisibility(View.VISIBLE);
            	// The same pixel size is used for the resized URL and for the loader's target
            	// width and height.
            	imageSize = MobiTool.dipToPx(activity, 32.0f);
            	activity.imageLoader.displayImage(activity, ApiClient.resizeUrl(activity, entry.faceSource, imageSize, imageSize), holder.faceImage, activity.defaultImage, imageSize, imageSize, null, 0);
            } else {
            	holder.faceImage.setVisibility(View.GONE);
            }
            
            if (!entry.title.equals("")) {
            	holder.nameText.setVisibility(View.VISIBLE);
            	holder.nameText.setText(entry.title);
            } else {
            	holder.nameText.setVisibility(View.GONE);
            }
            
            if (!entry.content.equals("")) {
            	holder.contentText.setVisibility(View.VISIBLE);
            	holder.contentText.setText(entry.content);
            } else {
            	holder.contentText.setVisibility(View.GONE);
            }
            
            // At most one of the content image and the message box shows: the entry's own image
            // wins, then the extra block if present, and otherwise neither.
            if (!entry.imageSource.equals("")) {
            	holder.contentImage.setVisibility(View.VISIBLE);
            	holder.messageBox.setVisibility(View.GONE);
            	imageSize = MobiTool.dipToPx(activity, 150.0f);
            	activity.imageLoader.displayImage(activity, ApiClient.resizeUrl(activity, entry.imageSource, imageSize, imageSize), holder.contentImage, activity.defaultImage, imageSize, imageSize, null, 0);
            	// The listener is rebound on each bind, so a recycled row opens the image of its
            	// current entry.
            	holder.contentImage.setOnClickListener(new PersonImageClickListener(this, entry));
            } else if (entry.extra == null) {
            	holder.messageBox.setVisibility(View.GONE);
            	holder.contentImage.setVisibility(View.GONE);
            } else {
            	holder.messageBox.setVisibility(View.VISIBLE);
            	holder.contentImage.setVisibility(View.GONE);
            	if (entry.extra != null) {
            		PersonExtra extra = entry.extra;
            		if (!extra.title.equals("")) {
            			holder.messageBoxTitle.setVisibility(View.VISIBLE);
            			holder.messageBoxTitle.setText(extra.title);
            		} else {
            			holder.messageBoxTitle.setVisibility(View.GONE);
            		}
            		if (!extra.content.equals("")) {
            			holder.messageBoxContent.setVisibility(View.VISIBLE);
            			holder.messageBoxContent.setText(extra.content);
            		} else {
            			holder.messageBoxContent.setVisibility(View.GONE);
            		}
            		if (!extra.imageSource.equals("")) {
            			holder.messageBoxImage.setVisibility(View.VISIBLE);
            			imageSize = MobiTool.dipToPx(activity, 150.0f);
            			activity.imageLoader.displayImage(activity, ApiClient.resizeUrl(activity, extra.imageSource, imageSize, imageSize), holder.messageBoxImage, activity.defaultImage, imageSize, imageSize, null, 0);
            			holder.messageBoxImage.setOnClickListener(new PersonDetailImageClickListener(this, extra));
            		} else {
            			holder.messageBoxImage.setVisibility(View.GONE);
            		}
            		// The counts are appended directly after the localized labels.
            		holder.commentText.setText(activity.getString(R.string.person_detail_comment) + extra.commentCount);
            		holder.likeText.setText(activity.getString(R.string.person_detail_like) + extra.likeCount);
            	}
            } 
            
            if (!entry.actionText.equals("")) {
            	holder.actionText.setVisibility(View.VISIBLE);
            	holder.actionText.setText(entry.actionText);
            } else {
            	holder.actionText.setVisibility(View.GONE);
            }
            
            // Touch, background, clickability and row click are set again on every bind, so a
            // recycled row starts from the white background with the current entry's listener.
            view.setOnTouchListener(new PersonItemTouchListener(this));
		    view.setBackgroundColor(view.getResources().getColor(R.color.bgColorWhite));
		    view.setClickable(true);
		    view.setOnClickListener(new PersonItemClickListener(this, entry));
	    }
	    
	    return view;
	}
}
