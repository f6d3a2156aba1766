/*
 * Replaces the album screen's content with the album cover list: it clears the activity's content
 * layout, builds a full-size cover view bound to the same selected-pictures list, adds it, and
 * resets the top title to the album title string. Because the list is handed over rather than
 * rebuilt, picks made so far carry over to the cover screen.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopAlbumCoverView;
import cn.ralrotra.client3240662.view.WeShopAlbumView;

public final class AddAlbumClickListener implements View.OnClickListener {
	private WeShopAlbumView view;
	
	public AddAlbumClickListener(WeShopAlbumView pView) {
		view = pView;
	}
	
	@Override
	public final void onClick(View v) {
		// Clearing first leaves the new cover view as the layout's only child.
		WeShopAlbumView.getActivity(view).contentLayout.removeAllViews();
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		WeShopAlbumCoverView coverView = new WeShopAlbumCoverView(WeShopAlbumView.getActivity(view));
		coverView.setLayoutParams(lp1);
		coverView.bindAlbums(WeShopAlbumView.getActivity(view), WeShopAlbumView.getSelectedPics(view));
		WeShopAlbumView.getActivity(view).contentLayout.addView(coverView);
		WeShopAlbumView.getActivity(view).setTopTitle(WeShopAlbumView.getActivity(view).getString(R.string.album_title), null);
	}
}
