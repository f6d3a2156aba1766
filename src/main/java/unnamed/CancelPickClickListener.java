/*
 * Leaves the album picker without a selection: it sets result code 50000 with an empty intent and
 * finishes the activity, so the caller receives no SelectedPics extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.view.WeShopAlbumView;

public final class CancelPickClickListener implements View.OnClickListener
{
	private WeShopAlbumView view;
	
	public CancelPickClickListener(WeShopAlbumView pView) {
		view = pView;
	}
	
	@Override
	public final void onClick(View v)
	{
		Intent i1 = new Intent();
		WeShopAlbumView.getActivity(view).setResult(50000, i1);
		WeShopAlbumView.getActivity(view).finish();
	}
}
