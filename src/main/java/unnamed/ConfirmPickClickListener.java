/*
 * Leaves the album picker with the current selection: the selected pictures list goes into the
 * SelectedPics parcelable extra, result code 50000 is set, and the activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.view.WeShopAlbumView;

public final class ConfirmPickClickListener implements View.OnClickListener
{
	private WeShopAlbumView view;
	
	public ConfirmPickClickListener(WeShopAlbumView pView) {
		view = pView;
	}
			
	@Override
	public final void onClick(View v) {
		Intent i1 = new Intent();
		i1.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPics(view));
		WeShopAlbumView.getActivity(view).setResult(50000, i1);
		WeShopAlbumView.getActivity(view).finish();
	}
}
