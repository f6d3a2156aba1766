package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google maps SDK's map view: holds a GoogleMap stand-in.
 */
public class MapView extends FrameLayout {
	private GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	/**
	 * Never null, unlike Google's.
	 */
	public GoogleMap getMap() {
		return map;
	}
}
