/*
 * Receives location fixes and feeds them to the map: each non-null fix is copied into the view's
 * location data, shown on the my-location overlay, and the map then animates to it.
 */
package unnamed;

import cn.ralrotra.client3240662.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {

	private CListMapView mapView;

	public MapLocationListener(CListMapView _mapView) {
		this.mapView = _mapView;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		if (location != null) {
			CListMapView.getLocationData(mapView).latitude = location
					.getLatitude();
			CListMapView.getLocationData(mapView).longitude = location
					.getLongitude();

			CListMapView.getLocationData(mapView).accuracy = location
					.getRadius();

			CListMapView.getLocationData(mapView).direction = location.getDerect();
			CListMapView.getMyLocationOverlay(mapView).setData(
					CListMapView.getLocationData(mapView));
			CListMapView.getMapView().refresh();
			// GeoPoint takes whole microdegrees, so latitude 39.915 becomes 39915000, and the cast
			// drops any further digits; the handler message with what 1 is passed along with the
			// animation.
			CListMapView.getMapController(mapView).animateTo(
					new GeoPoint(
							(int) (1000000.0D * CListMapView
									.getLocationData(mapView).latitude),
							(int) (1000000.0D * CListMapView
									.getLocationData(mapView).longitude)),
					CListMapView.getHandler(mapView).obtainMessage(1));
		}
	}

	@Override
	public final void onReceivePoi(BDLocation location) {

	}
}
