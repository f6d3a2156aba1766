/*
 * Removes one picture from the album selection when its cell is clicked. It keeps the gallery
 * checkmarks, the stored selected count and the counter text in step with the list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopAlbumView;

final class AlbumDeleteClickListener implements View.OnClickListener {
    private AlbumAdapter adapter;
    private int position;
    
    AlbumDeleteClickListener(AlbumAdapter albumAdapter, int pos) {
        this.adapter = albumAdapter;
        this.position = pos;
    }
    
    public final void onClick(View paramView) {
        // For a state 1 entry, the current album's checked flags are cleared first, so the gallery
        // shows that image as unselected again.
        if(((SelectedPicture)WeShopAlbumView.getSelectedPics(this.adapter.albumView).get(this.position)).state == 1){
            // uncheck the matching entry in the gallery selection
            for(int i = 0; i < WeShopAlbumView.getCurrentAlbum(this.adapter.albumView).imageIds.size(); i++){
                // Ids are compared as strings against the picture id, and every matching id is
                // unchecked, not just the first.
                if((WeShopAlbumView.getCurrentAlbum(this.adapter.albumView).imageIds.get(i)+"").equals(((SelectedPicture)WeShopAlbumView.getSelectedPics(this.adapter.albumView).get(this.position)).id)){
                    WeShopAlbumView.getCurrentAlbum(this.adapter.albumView).checked.set(i, false);
                }
            }
            WeShopAlbumView.getGalleryAdapter(this.adapter.albumView).notifyDataSetChanged();
        }
        // The count is read after removal. For example, with 5 elements before the click, 4 remain
        // and the counter shows 3/9.
        WeShopAlbumView.getSelectedPics(this.adapter.albumView).remove(this.position);
        WeShopAlbumView.setSelectedCount(this.adapter.albumView, this.adapter.getCount());
        WeShopAlbumView.getCountText(this.adapter.albumView).setText(this.adapter.getCount() + "/9");
        // Refreshing makes getView rebind every cell with listeners for the shifted positions, so
        // later clicks remove the right entry.
        WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
    }
}
