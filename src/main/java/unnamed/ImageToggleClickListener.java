/*
 * Toggles one grid image into or out of the album view's selection on click. The visibility of the
 * holder's check icon decides the direction. Selecting adds a SelectedPicture at the front of the
 * shared list and sets the album's checked flag, while unselecting clears both. In every case the
 * counter text and the selected count are then recomputed from the list size.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopAlbumView;

final class ImageToggleClickListener implements View.OnClickListener {
	private SelectedImageAdapter adapter;
	private ImageItemHolder holder;
	private int position;
	private int imageId;
	
	ImageToggleClickListener(SelectedImageAdapter pAdapter, ImageItemHolder pHolder, int pPosition, int pImageId) {
		adapter = pAdapter;
		holder = pHolder;
		position = pPosition;
		imageId = pImageId;
	}
	
	@Override
	public final void onClick(View v) {
    	if (holder.checkedIcon.getVisibility() == View.GONE || holder.checkedIcon.getVisibility() == View.INVISIBLE) {
    		// The list holds one entry beyond the real picks, so size 10 means nine chosen, and at
    		// that point a limit animation plays instead of a selection.
    		if (WeShopAlbumView.getSelectedPics(adapter.view).size() >= 10) {
    			WeShopAlbumView.getLimitView(adapter.view).startAnimation(WeShopAlbumView.getLimitAnimation(adapter.view));
    		} else {
        		holder.checkedIcon.setVisibility(View.VISIBLE);
        		holder.checkedIcon.startAnimation(WeShopAlbumView.getSelectAnimation(adapter.view));
        	    // checked is indexed by grid position, the same index SelectedImageAdapter uses
        	    // for imageIds.
        	    WeShopAlbumView.getCurrentAlbum(adapter.view).checked.set(position, true);
        	    //将生成图片这个地址加入SelectedPicture 
        		SelectedPicture picture = new SelectedPicture();
        		picture.id = imageId + "";
        		picture.state = 1;
        		picture.index = 0;
        		WeShopAlbumView.getSelectedPics(adapter.view).add(0, picture);
        		WeShopAlbumView.getSelectedAdapter(adapter.view).notifyDataSetChanged();
    		}
    	} else {
    		holder.checkedIcon.setVisibility(View.GONE);
    		WeShopAlbumView.getCurrentAlbum(adapter.view).checked.set(position, false);
    		
    		// The search stops before the last entry and removes only the first match, comparing
    		// ids as strings.
    		for (int i = 0; i < WeShopAlbumView.getSelectedPics(adapter.view).size() - 1; i++) {
    			SelectedPicture item = (SelectedPicture) WeShopAlbumView.getSelectedPics(adapter.view).get(i);
    			if (item.id.equals("" + imageId)) {
    				WeShopAlbumView.getSelectedPics(adapter.view).remove(i);
    				break;
    			}
    		}
    		WeShopAlbumView.getSelectedAdapter(adapter.view).notifyDataSetChanged();
    	}
    	// Both the counter and the count are the size minus one: a list of 3 entries shows 2/9.
    	WeShopAlbumView.getCountText(adapter.view).setText((WeShopAlbumView.getSelectedPics(adapter.view).size() - 1) + "/9");
    	WeShopAlbumView.setSelectedCount(adapter.view, WeShopAlbumView.getSelectedPics(adapter.view).size() - 1);
	}
}
