/*
 * Supplies the album view's image grid from the current album's imageIds, fetched again on each
 * call, so the grid follows an album switch after notifyDataSetChanged. Position 0 is a tile wired
 * to AlbumAddClickListener. Other positions load their image by id and get an
 * ImageToggleClickListener, which edits the selection and the album's checked flags; this adapter
 * reads those flags to show the check icon.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopAlbumView;

public final class SelectedImageAdapter extends BaseAdapter {
	final WeShopAlbumView view;
	
	public SelectedImageAdapter(WeShopAlbumView pView) {
		view = pView;
	}
	
	@Override
	public final Object getItem(int arg0) {
		return (Integer) WeShopAlbumView.getCurrentAlbum(view).imageIds.get(arg0);
	}

	@Override
	public final int getCount() {
		return WeShopAlbumView.getCurrentAlbum(view).imageIds.size();
	}

	@Override
	public final long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public final View getView(int arg0, View arg1, ViewGroup arg2) {
        ImageItemHolder holder;
        View view;
        int imageId = (Integer) WeShopAlbumView.getCurrentAlbum(this.view).imageIds.get(arg0);
        // Reuse an old view if we can, otherwise create a new one.
        if (arg1 == null || arg1.getTag() == null) {
            holder = new ImageItemHolder(this);
            view = LayoutInflater.from(WeShopAlbumView.getActivity(this.view)).inflate(R.layout.album_image_item, null);
            holder.image = (ImageView)view.findViewById(R.id.albumImage);
            // Tiles are square at a quarter of the screen width, so a 1080 px wide screen gives
            // 270 px tiles, and the size is set only when the view is first inflated.
            holder.image.getLayoutParams().width = WeShopAlbumView.getActivity(this.view).screenWidth / 4;
            holder.image.getLayoutParams().height = WeShopAlbumView.getActivity(this.view).screenWidth / 4;
            holder.checkedIcon = (ImageView)view.findViewById(R.id.choosedStatus);
            view.setTag(holder);
        } else {
            holder = (ImageItemHolder) arg1.getTag();
            view = arg1;
        }
        
        // position 0 is the button for taking a new picture
        if (arg0 != 0) {
        	holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        	// The numeric id is passed to the image loader as a string source.
        	WeShopAlbumView.getActivity(this.view).imageLoader.displayImage(WeShopAlbumView.getActivity(this.view), "" + (imageId), holder.image, null, 0, 0, null, 5);
        	holder.image.setOnClickListener(new ImageToggleClickListener(this, holder, arg0, imageId));
        	// For id 0 the check icon's visibility is left untouched.
        	if (imageId != 0) {
	            // checked is a Boolean list parallel to imageIds and is read at the same position.
	            if ((Boolean) WeShopAlbumView.getCurrentAlbum(this.view).checked.get(arg0)) {
	            	holder.checkedIcon.setVisibility(View.VISIBLE);
	            } else {
	            	holder.checkedIcon.setVisibility(View.GONE);
	            }
        	}
        } else {
        	holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        	holder.image.setImageResource(R.drawable.pic_default);
        	holder.image.setOnClickListener(new AlbumAddClickListener(this));
        }
        
		return view;
	}
}
