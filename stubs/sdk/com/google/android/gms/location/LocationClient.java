package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Stand-in for the Google Play services location client, which can't be had here: once
 * connected it answers the phone's last known location from Android's LocationManager.
 */
public class LocationClient {
	private Context context;
	private boolean connected;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void connect() {
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * Works unconnected too; Google's throws when not connected.
	 */
	public Location getLastLocation() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : manager.getProviders(true))
			if (manager.getLastKnownLocation(provider) != null)
				return manager.getLastKnownLocation(provider);
		return null;
	}
}
