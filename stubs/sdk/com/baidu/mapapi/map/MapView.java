package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK 2.x map view, which can't be had here: it draws no map, and
 * keeps its centre, zoom, overlays and the views placed on it, so the app's code runs.
 */
public class MapView extends FrameLayout {
	private MapController controller = new MapController();
	private List<Overlay> overlays = new ArrayList<Overlay>();

	public MapView(Context context) {
		super(context);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void refresh() {
		invalidate();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("mapZoom", controller.getZoom());
	}

	public void onRestoreInstanceState(Bundle state) {
		controller.setZoom(state.getInt("mapZoom", controller.getZoom()));
	}

	public void destroy() {
		overlays.clear();
	}

	/** Where a view sits on the map: at a point, or at the top left. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}

	public void addView(View view, LayoutParams params) {
		// Ignores point and align, so views sit top left, unlike Baidu's, placed at their point.
		super.addView(view, new FrameLayout.LayoutParams(params.width, params.height));
		view.setTag(params);
	}

	public void updateViewLayout(View view, LayoutParams params) {
		view.setTag(params);
	}
}
