/*
 * A screen that shows one request's results as map markers, with a locate button over the map.
 * onCreate builds the map and the button, starts connecting the location client and fetches page 1
 * on a new thread. It then posts showPoints to the root view so the markers are added on the UI
 * thread. The locate button's listener works through the static getters and the locationEnabled
 * flag. isLocationServiceEnabled reports whether GPS or network locating is on.
 */
package cn.ralrotra.client3240662.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cn.ralrotra.client3240662.MyApplication;
import cn.ralrotra.client3240662.R;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DialogHelper;
import unnamed.GridItem;
import unnamed.ListResult;
import unnamed.LocateClickListener;

/**
 * The results on a Google map, a marker a point with coordinates, with a button that shows the
 * phone's location or asks to turn locating on.
 */
public class CListGMapView extends Activity
{
  /**
   * Public so the load thread can post its result back through it.
   */
  public View rootView;
  private GoogleMap map;
  private Button locateButton;
  private LocationClient locationClient;
  /**
   * False until setLocationEnabled changes it; this class never changes it itself.
   */
  private boolean locationEnabled = false;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Registers the activity with the application object.
    MyApplication.instance.addActivity(this);
    // The starting intent must carry a serializable ActionItem under this key; its apiPath and
    // actionParam drive the request.
    final ActionItem item = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    FrameLayout root = new FrameLayout(this);
    MapView mapView = new MapView(this);
    this.map = mapView.getMap();
    root.addView(mapView);
    this.locateButton = new Button(this);
    // The button starts with its off picture.
    this.locateButton.setBackgroundResource(R.drawable.locate_off);
    this.locateButton.setOnClickListener(new LocateClickListener(this));
    root.addView(this.locateButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    this.rootView = root;
    setContentView(root);
    this.locationClient = new LocationClient(this);
    // The client is connected at once, so it can be ready by the time the locate button is
    // pressed.
    this.locationClient.connect();
    new Thread(new Runnable() {
      public void run() {
        try {
          // Always asks for page 1. On any exception only a stack trace is printed and no markers
          // appear.
          final ListResult result = ApiClient.request(CListGMapView.this, item.apiPath, "", 1, 0, item.actionParam);
          rootView.post(new Runnable() {
            public void run() {
              showPoints(result);
            }
          });
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }).start();
  }

  private void showPoints(ListResult result)
  {
    // A failed status shows the server's message and adds no markers.
    if (!result.status.success) {
      DialogHelper.showError(this, result.status.message, result.status);
      return;
    }
    for (int i = 0; i < result.gridItems.size(); i++) {
      GridItem point = (GridItem)result.gridItems.get(i);
      // Points with an empty latitude or longitude get no marker; the rest are parsed as decimal
      // degrees.
      if (point.mapInfo.poi.lat.equals("") || point.mapInfo.poi.lng.equals(""))
        continue;
      LatLng place = new LatLng(Double.parseDouble(point.mapInfo.poi.lat), Double.parseDouble(point.mapInfo.poi.lng));
      this.map.addMarker(new MarkerOptions().position(place).title(point.mapInfo.poi.title));
      // The camera centres at zoom 14 only on the entry at index 0. If that entry had no
      // coordinates it was skipped above, and the camera stays where it was.
      if (i == 0)
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 14.0F));
    }
  }

  public static boolean isLocationServiceEnabled(Context context)
  {
    LocationManager manager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }

  public static boolean isLocationEnabled(CListGMapView activity) {
    return activity.locationEnabled;
  }

  public static void setLocationEnabled(CListGMapView activity, boolean enabled) {
    activity.locationEnabled = enabled;
  }

  public static GoogleMap getMap(CListGMapView activity) {
    return activity.map;
  }

  public static View getLocateButton(CListGMapView activity) {
    return activity.locateButton;
  }

  public static LocationClient getLocationClient(CListGMapView activity) {
    return activity.locationClient;
  }
}
