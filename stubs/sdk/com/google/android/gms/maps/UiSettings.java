package com.google.android.gms.maps;

/**
 * Stand-in for the Google maps SDK's map controls.
 */
public final class UiSettings {
	private boolean compass;

	public void setCompassEnabled(boolean on) {
		compass = on;
	}

	public boolean isCompassEnabled() {
		return compass;
	}
}
