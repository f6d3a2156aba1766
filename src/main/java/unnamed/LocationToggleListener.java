/*
 * Click handler for the map's location button that posts a LocationToggleTask to the map view's
 * handler instead of toggling inline.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.CListMapView;

public final class LocationToggleListener implements View.OnClickListener {
	final CListMapView mapView;

	public LocationToggleListener(CListMapView _mapView) {
		this.mapView = _mapView;
	}

	@Override
	public final void onClick(View view) {
		CListMapView.getHandler(this.mapView).post(
				new LocationToggleTask(this));
	}
}
