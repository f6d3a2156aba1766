package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopAlbumView;

/**
 * Grid adapter over the selected pictures; tapping a cell deletes that picture.
 */
public final class AlbumAdapter extends BaseAdapter {
    final WeShopAlbumView albumView;
    
    public AlbumAdapter(WeShopAlbumView albumView) {
        super();
        this.albumView = albumView;
    }
    
    public final View getView(int position, View convertView, ViewGroup parent) {
        SelectedPicture picture = (SelectedPicture)WeShopAlbumView.getSelectedPics(this.albumView).get(position);
        if (picture != null) {
            ImageView imageView;
            // A reused cell carries its ImageView as its tag; a cell without a tag is inflated
            // anew.
            if ((convertView == null) || (convertView.getTag() == null)) {
                convertView = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(R.layout.album_picture, null);
                imageView = (ImageView)convertView.findViewById(R.id.picture);
                convertView.setTag(imageView);
            } 
            else {
                imageView = (ImageView)convertView.getTag();
            } 
            // Only state 1 entries load an image; the concatenation turns the id into a string.
            if(picture.state == 1) 
                WeShopAlbumView.getActivity(this.albumView).imageLoader.displayImage(WeShopAlbumView.getActivity(this.albumView), picture.id+"", imageView, null, 0, 0, null, 5);
            // A new listener is bound on every call, so the position it holds always matches this
            // pass.
            convertView.setOnClickListener(new AlbumDeleteClickListener(this, position));
        }
        return convertView;
    }
    
    public final Object getItem(int position) {
        return WeShopAlbumView.getSelectedPics(this.albumView).get(position);
    }
    
    public final long getItemId(int position) {
        return position;
    }
    
    /**
     * The last entry of the selected list is never shown; a size of 10 gives 9 cells.
     */
    public final int getCount() {
        return WeShopAlbumView.getSelectedPics(this.albumView).size() - 1;
    }
}
