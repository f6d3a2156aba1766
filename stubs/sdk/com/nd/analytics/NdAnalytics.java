package com.nd.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK, which can't be had here: it logs each session's start and
 * stop and sends nothing.
 */
public final class NdAnalytics {

	public static void onStartSession(Context context) {
		Log.i("NdAnalytics", "start " + context.getClass().getSimpleName());
	}

	public static void onStopSession(Context context) {
		Log.i("NdAnalytics", "stop " + context.getClass().getSimpleName());
	}
}
