/*
 * Shows the settings from the settings resource and gives five of them a summary of their current
 * value and a change listener, each built with this activity and the preference it watches.
 */
package cn.ralrotra.client3240662;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The phone's own settings: background notices and their vibration, the hours they may come in,
 * and how often to check.
 */
public class LocalSettingsActivity extends PreferenceActivity
{
  /**
   * Value and label arrays for the interval list, loaded in onCreate and public so the listeners
   * handed this activity can read them.
   */
  public String[] intervalValues;
  public String[] intervalEntries;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    MyApplication.instance.addActivity(this);
    addPreferencesFromResource(R.xml.settings);
    this.intervalValues = getResources().getStringArray(R.array.interval_values);
    this.intervalEntries = getResources().getStringArray(R.array.interval_entries);
    CheckBoxPreference notify = (CheckBoxPreference)findPreference("bgnotification");
    // Summaries are set from the stored state before the listeners are attached, so the screen
    // opens showing the current values.
    notify.setSummary(notify.isChecked() ? R.string.enabled : R.string.disabled);
    notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));
    CheckBoxPreference vibrate = (CheckBoxPreference)findPreference("vibrate");
    vibrate.setSummary(vibrate.isChecked() ? R.string.enabled : R.string.disabled);
    vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
    ListPreference start = (ListPreference)findPreference("starttime");
    // The stored value followed by the time-of-day suffix; a value of 8 shows as 8 with that
    // suffix.
    start.setSummary(start.getValue() + getString(R.string.timeOfDay));
    start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
    ListPreference end = (ListPreference)findPreference("endtime");
    end.setSummary(end.getValue() + getString(R.string.timeOfDay));
    end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
    ListPreference interval = (ListPreference)findPreference("interval");
    // getEntry gives the shown label of the chosen value, not the value itself.
    interval.setSummary(interval.getEntry());
    interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
  }
}
