/*
 * Reacts to a change of the interval list preference. It shows the chosen entry's label as the
 * summary and saves the raw value under "interval" in the app's private preferences file. It then
 * restarts CheckNewService when the type string resource is "http".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3240662.CheckNewService;
import cn.ralrotra.client3240662.LocalSettingsActivity;
import cn.ralrotra.client3240662.R;

public final class IntervalPreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;
  
  public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  @Override
  public final boolean onPreferenceChange(Preference pref, Object newValue)
  {
    // find the position of the chosen value among the three interval values
    int i = 0;
    // The new value is expected to equal one of intervalValues[0..2]; a match at index 1, say,
    // puts intervalEntries[1] in the summary.
    while (i < 3) {
      if (this.activity.intervalValues[i].equals(newValue))
        break;
      i++;
    }
    this.preference.setSummary(activity.intervalEntries[i]);
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client3240662_preferences", Context.MODE_PRIVATE).edit();
    editor.putString("interval", (String) newValue);
    // commit writes synchronously, so the value is saved before the service restarts.
    editor.commit();
    // restart the polling service so the new interval takes effect
    if (this.activity.getString(R.string.type).equals("http"))
    {
      this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      this.activity.startService(new Intent(this.activity, CheckNewService.class));
    }
    // Returning true lets the preference accept the new value.
    return true;
  }
}
