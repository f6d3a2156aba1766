/*
 * Adapter that shows the album view's selected pictures. Every call reads the live list through
 * WeShopAlbumView's static accessors, so the list held by the album view is the only data source.
 * Each cell inflates album_picture once and caches its ImageView in the view's tag. Each click on
 * a cell removes that entry through AlbumDeleteClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopAlbumView;

public final class AlbumAdapter extends BaseAdapter {
    /**
     * Package-visible so AlbumDeleteClickListener can reach the same album view through the
     * adapter.
     */
    final WeShopAlbumView albumView;
    
    public AlbumAdapter(WeShopAlbumView paramWeShopAlbumView) {
        super();
        this.albumView = paramWeShopAlbumView;
    }
    
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        SelectedPicture localPictureInfo = (SelectedPicture)WeShopAlbumView.getSelectedPics(this.albumView).get(paramInt);
        if (localPictureInfo != null) {
            ImageView localImageView;
            // A recycled view without a tag is inflated again, because the tag holds the ImageView
            // that the else branch reuses.
            if ((paramView == null) || (paramView.getTag() == null)) {
                paramView = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(R.layout.album_picture, null);
                localImageView = (ImageView)paramView.findViewById(R.id.picture);
                paramView.setTag(localImageView);
            } 
            else {
                localImageView = (ImageView)paramView.getTag();
            } 
            // Only state 1 entries load an image; the concatenation turns the id into a string.
            if(localPictureInfo.state == 1) 
                WeShopAlbumView.getActivity(this.albumView).imageLoader.displayImage(WeShopAlbumView.getActivity(this.albumView), localPictureInfo.id+"", localImageView, null, 0, 0, null, 5);
            // A new listener is bound on every call because recycled views move between positions,
            // and the listener keeps the position it was built with.
            paramView.setOnClickListener(new AlbumDeleteClickListener(this, paramInt));
        }
        return paramView;
    }
    
    public final Object getItem(int paramInt) {
        return WeShopAlbumView.getSelectedPics(this.albumView).get(paramInt);
    }
    
    public final long getItemId(int paramInt) {
        return paramInt;
    }
    
    /**
     * The last element of the selected list gets no cell, so a list of 4 entries yields 3 cells,
     * at positions 0 to 2.
     */
    public final int getCount() {
        return WeShopAlbumView.getSelectedPics(this.albumView).size() - 1;
    }
}
