/*
 * Toggles my-location display on a CListGMapView map. Turning it off hides the location layer and
 * the compass and shows the off button image. Turning it on does the reverse, then either opens
 * the system location settings when location services are off, or moves the camera to the last
 * known position.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class LocateRunnable implements Runnable {
    private LocateClickListener owner;

    LocateRunnable(LocateClickListener o) {
        owner = o;
    }

    @Override
    public final void run() {
        // The stored flag is flipped together with the map layer and the button image, so the next
        // click takes the other branch.
        if (CListGMapView.isLocationEnabled(owner.mapView)) {
            CListGMapView.getMap(owner.mapView).setMyLocationEnabled(false);
            CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.locate_off);
            CListGMapView.getMap(owner.mapView).getUiSettings().setCompassEnabled(false);
            CListGMapView.setLocationEnabled(owner.mapView, false);
        } else {
            CListGMapView.getMap(owner.mapView).setMyLocationEnabled(true);
            CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.locate_on);
            CListGMapView.getMap(owner.mapView).getUiSettings().setCompassEnabled(true);
            CListGMapView.setLocationEnabled(owner.mapView, true);
            if (!CListGMapView.isLocationServiceEnabled((Context) owner.mapView)) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                owner.mapView.startActivity(intent);
            } else if (CListGMapView.getLocationClient(owner.mapView) != null && CListGMapView.getLocationClient(owner.mapView).isConnected()
                    && CListGMapView.getLocationClient(owner.mapView).getLastLocation() != null) {
                CListGMapView.getMap(owner.mapView).animateCamera(
                        CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(owner.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(owner.mapView).getLastLocation().getLongitude()), 14.0F));
            }
        }
    }
}
