/*
 * Each call opens its own editor and commits at once, so the value is written synchronously before
 * the method returns.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Writes single values to a preferences file.
 */
public final class PrefsWriter {
	private SharedPreferences prefs;

	public PrefsWriter(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public void save(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public void put(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
