/*
 * Opens one album from the cover list. On click it replaces the activity content with a new
 * full-size album view for the album at the stored position, and hands over the cover view's
 * selected-pictures list so earlier picks stay in effect.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3240662.view.WeShopAlbumCoverView;
import cn.ralrotra.client3240662.view.WeShopAlbumView;

final class AlbumClickListener implements View.OnClickListener {
	private AlbumListAdapter adapter;
	private int position;
	
	AlbumClickListener(AlbumListAdapter pAdapter, int pPosition) {
		adapter = pAdapter;
		// The position is fixed when the row is bound, and it indexes adapter.albums at click
		// time.
		position = pPosition;
	}
	
	@Override
	public final void onClick(View v) {
		adapter.activity.contentLayout.removeAllViews();
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		WeShopAlbumView albumView = new WeShopAlbumView(adapter.activity);
		albumView.setLayoutParams(lp1);
		AlbumGroup albumGroup = (AlbumGroup) adapter.albums.get(position);
		albumView.bindAlbum(adapter.activity, albumGroup, WeShopAlbumCoverView.getSelectedPics(adapter.coverView));
		adapter.activity.contentLayout.addView(albumView);
	}
}
