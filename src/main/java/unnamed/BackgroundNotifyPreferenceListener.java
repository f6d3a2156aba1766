/*
 * Reacts to the background-notification checkbox being toggled. The new boolean value decides
 * whether the service for the configured push type is started or stopped. The string resource type
 * picks that service: http selects CheckNewService and socket selects TuisongService. With any
 * other type neither service is touched, but the summary still switches to the enabled or disabled
 * text and the flag is still committed under bgnotification.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import cn.ralrotra.client3240662.CheckNewService;
import cn.ralrotra.client3240662.LocalSettingsActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.push.TuisongService;

/**
 * 后台通知开关更改的监听器
 * 根据推送方式启动或停止对应的服务，然后保存设置
 */
public final class BackgroundNotifyPreferenceListener implements OnPreferenceChangeListener {

    private CheckBoxPreference preference;
    private LocalSettingsActivity activity;

    public BackgroundNotifyPreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
	this.activity = activity;
	this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
	// This file name and mode are the same ones the time and vibrate listeners use, so all these
	// settings end up in one store.
	SharedPreferences p = this.activity.getSharedPreferences(
		"cn.ralrotra.client3240662_preferences",
		Context.MODE_PRIVATE);
	Editor e = p.edit();
	if ((Boolean) newValue) {
		if(this.activity.getString(R.string.type).equals("http")) {
	    		this.activity.startService(new Intent(this.activity,
		    	CheckNewService.class));
		}
		if(this.activity.getString(R.string.type).equals("socket")) {
			this.activity.startService(new Intent(this.activity,
						    TuisongService.class));
		}
	    this.preference.setSummary(this.activity
		    .getString(R.string.enabled));
	    e.putBoolean("bgnotification", true);
	    
	    e.commit();
	} else {
	    if(this.activity.getString(R.string.type).equals("http")) {
	    	this.activity.stopService(new Intent(this.activity,
		    		CheckNewService.class));
	    }
	    if(this.activity.getString(R.string.type).equals("socket")) {
	    	this.activity.stopService(new Intent(this.activity,
	    				TuisongService.class));
	        }
	    this.preference.setSummary(this.activity
		    .getString(R.string.disabled));
	    e.putBoolean("bgnotification", false);
	    
	    e.commit();
	}
	// Returning true lets the preference framework also accept and show the new checked state.
	return true;
    }
}
