/*
 * Hands each touch's x and y, relative to the touched view, to the album screen through its static
 * setters.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3240662.AlbumActivity;

/**
 * Records where the album screen is touched.
 */
public final class AlbumTouchListener implements TouchListener {
	private AlbumActivity activity;

	public AlbumTouchListener(AlbumActivity activity) {
		this.activity = activity;
	}

	public void onTouch(MotionEvent event) {
		AlbumActivity.setTouchX(activity, event.getX());
		AlbumActivity.setTouchY(activity, event.getY());
	}
}
