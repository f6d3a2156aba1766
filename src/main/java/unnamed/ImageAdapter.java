/*
 * Supplies one gallery cell per picture path. Each cell is inflated from the album element layout
 * and sized to the activity's imageWidth and imageHeight. Its image is then loaded through the
 * activity's imageLoader from a URL resized to those same dimensions, with defaultImage passed
 * along.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3240662.AlbumActivity;
import cn.ralrotra.client3240662.R;

public final class ImageAdapter extends BaseAdapter {
	
	public ImageAdapter(AlbumActivity  parent, Context context, String[] paths) {
		this.activity = parent;
		this.context = context;
		this.picPaths = paths; 
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.picPaths.length;
	}

	@Override
	public final Object getItem(int position) {
		return this.picPaths;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		String imgPath = picPaths[position];
		// An empty path returns the recycled view unchanged, or an empty cell when there is none.
		if(imgPath.equals("")) return convertView != null ? convertView : inflater.inflate(R.layout.album_element, null);
		
		// A recycled view without a tag can only come from the empty-path branch, so it is
		// re-inflated rather than reused. Otherwise the tag already holds the cell's ImageView.
		if(convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(R.layout.album_element, null);
			imageView = (ImageView) convertView.findViewById(R.id.imageview);
			convertView.setTag(imageView);
		} else {
			imageView = (ImageView)convertView.getTag();
		}
		imageView.getLayoutParams().width = activity.imageWidth;
		imageView.getLayoutParams().height = activity.imageHeight;
        String nweimgPath = ApiClient.resizeUrl(context,imgPath, activity.imageWidth, activity.imageHeight);
    	activity.imageLoader.displayImage(context, nweimgPath, imageView, activity.defaultImage, activity.imageWidth, activity.imageHeight, null, 0);
		return convertView;
	}

	private LayoutInflater inflater;
	private AlbumActivity activity;
	private Context context;
	private String[] picPaths;
	/**
	 * A single field shared by all getView calls, overwritten on each call before it is used.
	 */
	private ImageView imageView;
}
