/*
 * Click listener that posts a LocateRunnable to the map view's root view, so the locate toggle
 * runs later on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.CListGMapView;

// 定位
public final class LocateClickListener implements View.OnClickListener {
    final CListGMapView mapView;

    public LocateClickListener(CListGMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View v) {
        mapView.rootView.post(new LocateRunnable(this));
    }
}
