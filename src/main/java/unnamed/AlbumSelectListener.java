/*
 * Updates the album screen when the gallery selection changes. Touch handling on the activity's
 * touch layout is on only for the first picture, and the label shows the 1-based position over the
 * path count.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3240662.AlbumActivity;

final class AlbumSelectListener implements AdapterView.OnItemSelectedListener {
	private AlbumView owner;//view
	
	AlbumSelectListener(AlbumView owner, AlbumActivity activity) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemSelected(AdapterView parent, View v, int position, long id) {
		if(position == 0) owner.activity.touchLayout.setTouchable(true);
		else owner.activity.touchLayout.setTouchable(false);
		// For example, position 2 with five paths gives the label "3/5".
		AlbumActivity.getLabel(owner.activity).setText((position+1) + "/" + AlbumActivity.getAlbumPaths(owner.activity).length);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
	
}
