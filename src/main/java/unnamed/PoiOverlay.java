/*
 * Marker overlay for grid items on the map. The constructor turns each item that has coordinates
 * into a point and appends an OverlayItem to the view's overlay-item list; a first tap on a marker
 * shows the info card with its title and records the selection, and a second tap on the same
 * marker runs the item's action.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import cn.ralrotra.client3240662.MapCardActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class PoiOverlay extends ItemizedOverlay {
	private TextView titleView;
	private CListMapView mapView;
	private ArrayList items;
	/**
	 * Indexed like the items passed in, so the slots of items without coordinates stay null.
	 */
	private GeoPoint[] points;

	public PoiOverlay(CListMapView _mapView, Drawable marker,
			ArrayList _items, MapView mapView) {
		super(marker, mapView);
		this.mapView = _mapView;
		// Only the items with coordinates get a marker, so these are the items the markers stand for,
		// in the same order.
		this.items = new ArrayList();
		this.points = new GeoPoint[_items.size()];
		for (int i = 0; i < this.points.length; i++) {
			// Items with an empty lat or lng get no marker; a non-numeric value makes parseDouble
			// throw.
			if ((((GridItem) _items.get(i)).mapInfo.poi.lat.equals(""))
					|| (((GridItem) _items.get(i)).mapInfo.poi.lng
							.equals(""))) {
				continue;
			}
			this.items.add(_items.get(i));
			this.points[i] = new GeoPoint((int) (1000000.0D * Double
					.parseDouble(((GridItem) _items.get(i)).mapInfo.poi.lat)),
					(int) (1000000.0D * Double
							.parseDouble(((GridItem) _items.get(i)).mapInfo.poi.lng)));

			// Markers are appended in the same order as the items list, which lets onTap use one
			// position for both.
			CListMapView.getOverlayItems(_mapView).add(new OverlayItem(this.points[i], "", ""));
		}
	}

	@Override
	protected final boolean onTap(int position) {
		int oldIndex = CListMapView.getSelectedIndex(mapView);
		if (oldIndex == position) {
			GridItem item = (GridItem) this.items
					.get(CListMapView.getSelectedIndex(mapView));
			if ((item.actions == null) || (item.actions.size() <= 0)) {
				return true;
			}
			// The first action flagged selected wins, falling back to the first action; with
			// actions A and B where only B is selected, B runs.
			ActionItem action = (ActionItem) item.actions.get(0);
			for (int i = 0; i < item.actions.size(); i++) {
				if (!((ActionItem) item.actions.get(i)).selected)
					continue;
				action = (ActionItem) item.actions.get(i);
				break;
			}

			if (action != null) {
				// Clearing the selection makes the next tap on this marker show the card again
				// instead of repeating the action.
				CListMapView.setSelectedIndex(mapView, -1);
				// Category 16 opens MapCardActivity with the item's POI as the mapitem extra
				// instead of going through the generic action handler.
				if (action.category == 16) {
					Intent intent = new Intent(
							CListMapView.getActivity(mapView),
							MapCardActivity.class);
					intent.putExtra("isExtends", true);
					intent.addFlags(268435456);
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("mapitem",
							item.mapInfo.poi);
					intent.putExtras(mBundle);
					CListMapView.getActivity(mapView).startActivity(intent);
					return true;
				}
				DialogHelper
						.openAction(CListMapView.getActivity(mapView),
								action, null);
			}
			return true;
		}

		GeoPoint point = ((OverlayItem) CListMapView.getOverlayItems(mapView)
				.get(position)).getPoint();
		CListMapView.getMapView().updateViewLayout(
				CListMapView.getCardView(),
				new MapView.LayoutParams(
						-2, -2, point, 1));
		CListMapView.getCardView().setVisibility(0);
		this.titleView = ((TextView) CListMapView.getCardView().findViewById(
				R.id.map_card_title));
		this.titleView
				.setText(((GridItem) this.items.get(position)).mapInfo.poi.title);
		CListMapView.setSelectedIndex(this.mapView, position);

		return true;
	}

	@Override
	public final boolean onTap(GeoPoint geoPoint, MapView mapView) {
		CListMapView.getCardView().setVisibility(8);
		return super.onTap(geoPoint, mapView);
	}
}
