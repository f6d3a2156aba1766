/*
 * On destroy, stops the map's location client when one exists and then destroys the shared map
 * view returned by the static getMapView.
 */
package unnamed;

import cn.ralrotra.client3240662.view.CListMapView;

public final class MapDestroyListener implements DestroyListener {
    private CListMapView mapView;

    public MapDestroyListener(CListMapView _mapView) {
        this.mapView = _mapView;
    }

    @Override
    public final void onDestroy() {
        if (CListMapView.getLocationClient(mapView) != null)
            CListMapView.getLocationClient(mapView).stop();
        CListMapView.getMapView().destroy();
    }
}
