/*
 * Shows a newly chosen start time in the list preference's summary, followed by the timeOfDay
 * string. It then commits the value as starttime in the same preferences file the end time
 * listener writes. Returning true lets the framework accept the change.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import cn.ralrotra.client3240662.LocalSettingsActivity;
import cn.ralrotra.client3240662.R;

/**
 * 开始接收时间更改的监听器
 * 只需要把时间字符串显示到Summary中，然后保存设置即可
 */
public final class StartTimePreferenceListener implements OnPreferenceChangeListener {

    private LocalSettingsActivity activity;
    private ListPreference preference;

    public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
	this.activity = activity;
	this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
	this.preference.setSummary((String) newValue
		+ this.activity.getString(R.string.timeOfDay));
	SharedPreferences p = this.activity.getSharedPreferences(
		"cn.ralrotra.client3240662_preferences",
		Context.MODE_PRIVATE);
	Editor e = p.edit();
	e.putString("starttime", (String) newValue);
	e.commit();
	return true;
    }
}
