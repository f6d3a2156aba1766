package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google maps SDK's point.
 */
public final class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		// No clamping, unlike Google's.
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
