package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK 2.x controller: keeps the map's centre and zoom.
 */
public class MapController {
	private GeoPoint center;
	private int zoom = 12;

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}

	public int getZoom() {
		return zoom;
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
	}

	public GeoPoint getCenter() {
		return center;
	}

	/**
	 * Ignored here; Baidu's toggles map clicks.
	 */
	public void enableClick(boolean on) {
	}

	/** Moves the centre at once, then sends the message. */
	public void animateTo(GeoPoint point, Message done) {
		center = point;
		if (done != null)
			done.sendToTarget();
	}
}
