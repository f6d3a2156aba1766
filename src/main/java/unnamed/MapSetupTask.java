package unnamed;

import android.graphics.drawable.Drawable;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

/**
 * One-time map setup: adds the POI overlay, centres on its first marker, and attaches a hidden
 * info card.
 */
public final class MapSetupTask implements Runnable {
	private CListMapView mapView;

	public MapSetupTask(CListMapView _mapView) {
		this.mapView = _mapView;
	}

	@Override
	public final void run() {
		CListMapView.getMapController(mapView).setZoom(14);

		CListMapView.getMapController(mapView).enableClick(true);

		CListMapView.getMapView().setBuiltInZoomControls(true);

		// The marker needs explicit bounds, otherwise a drawable has zero-size bounds and draws
		// nothing.
		Drawable drawable = mapView.getResources().getDrawable(R.drawable.map_marker);
		drawable
				.setBounds(
						0,
						0,
						drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight()
						);

		CListMapView.setPoiOverlay(
				mapView, new PoiOverlay(
					mapView,
					drawable,
					CListMapView.getResult(mapView).gridItems,
					CListMapView.getMapView()));
		// The overlay is added to the map before its items are added, and the map is refreshed
		// only after both steps.
		CListMapView.getMapView().getOverlays()
				.add(CListMapView.getPoiOverlay(mapView));
		// The PoiOverlay constructor fills getOverlayItems, so this must come after the overlay is
		// created.
		CListMapView.getPoiOverlay(mapView).addItem(
				CListMapView.getOverlayItems(mapView));
		// The map centres on the first marker; a result with no coordinates at all throws here.
		CListMapView.getMapController(mapView).setCenter(
				((OverlayItem) CListMapView.getOverlayItems(mapView).get(0)).getPoint());
		CListMapView.getMapView().refresh();

		CListMapView.setCardView(
				CListMapView.getActivity(mapView).getLayoutInflater()
						.inflate(R.layout.map_card, null));
		// The card uses wrap-content size (-2) with no geo point yet. PoiOverlay.onTap later
		// anchors it to a marker.
		CListMapView.getMapView().addView(
				CListMapView.getCardView(),
				new MapView.LayoutParams(
						-2, -2, null, 0));
		// 8 is View.GONE, so the card stays hidden until a marker is tapped.
		CListMapView.getCardView().setVisibility(8);
	}
}
