/*
 * Flips the map view's locating flag and applies it: turning on starts the location client if
 * needed, requests a fix and enables the compass, turning off stops the client and disables the
 * compass, and both update the button's background.
 */
package unnamed;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.CListMapView;

final class LocationToggleTask implements Runnable {
	private LocationToggleListener owner;

	LocationToggleTask(LocationToggleListener _l) {
		this.owner = _l;
	}

	@Override
	public final void run() {
		// The flag is flipped before it is read, so the branch below acts on the new state.
		CListMapView.setLocating(owner.mapView, !CListMapView.isLocating(owner.mapView));
		if (CListMapView.isLocating(owner.mapView)) {
			if (!CListMapView.getLocationClient(owner.mapView).isStarted()) {
				CListMapView.getLocationClient(owner.mapView).start();
			}
			CListMapView.startLocation(owner.mapView);
			CListMapView.getLocationClient(owner.mapView).requestLocation();
			CListMapView.getMyLocationOverlay(owner.mapView).enableCompass();
			CListMapView.getLocationButton(owner.mapView).setBackgroundResource(R.drawable.locate_on);
		} else {
			if (CListMapView.getLocationClient(owner.mapView).isStarted()) {
				CListMapView.getLocationClient(owner.mapView).stop();
			}
			CListMapView.getMyLocationOverlay(owner.mapView).disableCompass();
			CListMapView.getLocationButton(owner.mapView).setBackgroundResource(R.drawable.locate_off);
		}
	}
}
