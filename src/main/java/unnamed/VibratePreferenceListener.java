/*
 * Updates the vibrate checkbox's summary to the enabled or disabled text and commits the new value
 * as vibrate in the app's shared preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import cn.ralrotra.client3240662.LocalSettingsActivity;
import cn.ralrotra.client3240662.R;

/**
 * 震动设置改变的监听器
 */
public final class VibratePreferenceListener implements OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference p, Object newValue) {
		// The summary comes from newValue because the framework updates the checkbox's own state
		// only after this listener returns true.
		this.preference.setSummary(((Boolean) newValue) ? this.activity
				.getString(R.string.enabled) : this.activity
				.getString(R.string.disabled));
		SharedPreferences sp = this.activity.getSharedPreferences(
				"cn.ralrotra.client3240662_preferences", Context.MODE_PRIVATE);
		sp.edit().putBoolean("vibrate", (Boolean) newValue).commit();
		return true;
	}
}
