/*
 * Feeds a list of album groups to a list widget, one row per album with a cover thumbnail and the
 * name followed by its image count. Rows are inflated from album_item and recycled through an
 * AlbumViewHolder stored as the tag. Each bind attaches an AlbumClickListener for that position,
 * which later reads albums and activity from this adapter and the selection from coverView.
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
import cn.ralrotra.client3240662.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumListAdapter extends BaseAdapter {
	final WeShopAlbumCoverView coverView;
	/**
	 * Raw list: every element is cast to AlbumGroup in getView, so it must hold only AlbumGroup
	 * objects.
	 */
	public List albums;
	public BaseActivity activity;

	public AlbumListAdapter(final WeShopAlbumCoverView coverView, List albums, BaseActivity activity) {
		super();
		this.coverView = coverView;
		this.albums = albums;
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return albums.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return albums.get(arg0);
	}

	@Override
	public final long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public final View getView(int arg0, View arg1, ViewGroup arg2) {
        AlbumViewHolder holder;
        View view;
        AlbumGroup albumGroup = (AlbumGroup) albums.get(arg0);
        // Reuse an old view if we can, otherwise create a new one.
        if (arg1 == null || arg1.getTag() == null) {
            holder = new AlbumViewHolder(coverView);
            view = LayoutInflater.from(activity).inflate(R.layout.album_item, null);
            holder.cover = (ImageView)view.findViewById(R.id.albumFirstImage);
            holder.title = (TextView)view.findViewById(R.id.albumTitle);
            
            view.setTag(holder);
        } else {
            holder = (AlbumViewHolder) arg1.getTag();
            view = arg1;
        }
        
        // the first entry of the image list is a placeholder
        if (albumGroup.imageIds.size() > 1 && albumGroup.imageIds.get(1) != null) {
        	// Index 1 is the cover because index 0 is the placeholder, and an album holding only
        	// the placeholder shows pic_default instead.
        	activity.imageLoader.displayImage(activity, "" + (albumGroup.imageIds.get(1)), holder.cover, null, 0, 0, null, 5);
        } else {
        	holder.cover.setImageResource(R.drawable.pic_default);
        }
        // The placeholder is left out of the count, so an album whose imageIds has 4 entries shows
        // as name(3).
        holder.title.setText(albumGroup.name + "(" + (albumGroup.imageIds.size() - 1) + ")");
        // A new listener is set on every bind, so a recycled row opens the album at its current
        // position rather than the one it was first built for.
        view.setOnClickListener(new AlbumClickListener(this, arg0));
        
		return view;
	}
}
