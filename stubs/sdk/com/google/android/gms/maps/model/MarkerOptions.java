package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google maps SDK's marker description: its place and title.
 */
public final class MarkerOptions {
	private LatLng position;
	private String title;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}
}
