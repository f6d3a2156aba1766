package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google maps SDK's map, which can't be had here: it draws nothing and keeps
 * its markers, so the app's code runs.
 */
public final class GoogleMap {
	private List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	private UiSettings settings = new UiSettings();

	public void addMarker(MarkerOptions marker) {
		markers.add(marker);
	}

	public List<MarkerOptions> getMarkers() {
		return markers;
	}

	public UiSettings getUiSettings() {
		return settings;
	}

	public void setMyLocationEnabled(boolean on) {
	}

	/**
	 * Ignored here; Google's moves the camera.
	 */
	public void moveCamera(CameraUpdate update) {
	}

	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}
}
