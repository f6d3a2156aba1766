package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's manager, which can't be had here: it keeps the listener that
 * the app registers and asks no server about the key.
 */
public class BMapManager {
	private MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	/**
	 * Never calls the listener, unlike Baidu's, which reports the key check.
	 */
	public boolean init(String key, MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}
}
