/*
 * Feeds location fixes into the activity and into the shared UrlBuilder location string, and uses
 * location events to start the first content load. While no app data exists, a fix or a disabled
 * provider starts the load task on a new thread, unless content is already loaded.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import cn.ralrotra.client3240662.main;

public final class MainLocationListener implements LocationListener
{
    public MainLocationListener(main activity)
    {
        this.activity = activity;
    }

    public final void onLocationChanged(Location location)
    {
        main.setLocation(activity, location);
        // The value is stored as latitude,longitude, for example 31.2,121.5.
        UrlBuilder.location = main.getLocation(activity).getLatitude() + "," + main.getLocation(activity).getLongitude();
        // Once app data is present, later fixes only refresh the stored location.
        if(main.getAppData(activity) == null)
        {
            ApiClient.log("locationManager.removeUpdates");
            if("network".equals(location.getProvider()))
            {
                // Only network-provider fixes unregister this listener. Fixes from other providers
                // keep updates coming.
                main.getLocationManager(activity).removeUpdates(this);
            }
            if(!main.isContentLoaded(activity))
            {
                ApiClient.log("loadContent 3");
                main.setLoading(activity, true);
                (new Thread(main.getLoadTask(activity))).start();
            }
        }
    }

    public final void onProviderDisabled(String s)
    {
        if(main.getAppData(activity) == null && !main.isContentLoaded(activity))
        {
            main.setLoading(activity, true);
            (new Thread(main.getLoadTask(activity))).start();
        }
    }

    public final void onProviderEnabled(String s)
    {
    }

    /**
     * Logs a distinct GPS warning for statuses 0, 1 and 2, which are Android's out-of-service,
     * temporarily-unavailable and available values. Other values are ignored.
     */
    public final void onStatusChanged(String s, int i, Bundle bundle)
    {
        switch(i)
        {
        case 0:
            ApiClient.logWarn("GPS", "\u5F53\u524DGPS\u72B6\u6001\u4E3A\u670D\u52A1\u533A\u5916\u72B6\u6001");
            break;

        case 1:
            ApiClient.logWarn("GPS", "\u5F53\u524DGPS\u72B6\u6001\u4E3A\u6682\u505C\u670D\u52A1\u72B6\u6001");
            break;

        case 2:
            ApiClient.logWarn("GPS", "\u5F53\u524DGPS\u72B6\u6001\u4E3A\u53EF\u89C1\u72B6\u6001");
            break;

        default:
            break;
        }
    }

    private main activity;
}
