/*
 * Shows one request's results on a map inside a FrameLayout, with a location overlay and a locate
 * button over it. The constructor wires the location client and listener and hands the activity
 * its resume, save, destroy, pause and state hooks, all built on this view. It then fetches page 1
 * on a new thread. The result is stored in a field before MapSetupTask, or an error dialog, is
 * posted through the handler. The map view and card view live in static fields, so every instance
 * and static accessor works on the most recently built map.
 */
package cn.ralrotra.client3240662.view;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CListMapViewPauseHelper;
import unnamed.CListMapViewStateHelper;
import unnamed.DialogHelper;
import unnamed.ListResult;
import unnamed.LocationToggleListener;
import unnamed.MapDestroyListener;
import unnamed.MapLocationListener;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapSetupTask;
import unnamed.PoiOverlay;

/**
 * The results on a Baidu map: a marker a point, its card on the first tap and its action on the
 * second, and a button that follows the phone's location. The map view is shared, as the SDK
 * allows one.
 */
public class CListMapView extends FrameLayout {
	/**
	 * Static: each new CListMapView replaces it, so getMapView and getMapController return the
	 * latest map whatever instance is passed.
	 */
	private static MapView mapView;
	/**
	 * Shared across instances and changed only through setCardView.
	 */
	private static View cardView;
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ListResult result;
	private ArrayList overlayItems = new ArrayList();
	private PoiOverlay poiOverlay;
	private MyLocationOverlay myLocationOverlay;
	/**
	 * One LocationData is reused for every location update.
	 */
	private LocationData locationData = new LocationData();
	private LocationClient locationClient;
	private Button locationButton;
	/**
	 * -1 means no marker is selected.
	 */
	private int selectedIndex = -1;
	private boolean locating = false;

	public CListMapView(BaseActivity activity, final ActionItem item) {
		super(activity);
		this.activity = activity;
		mapView = new MapView(activity);
		addView(mapView);
		// The location overlay is added before any point markers exist.
		this.myLocationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(this.myLocationOverlay);
		this.locationClient = new LocationClient(activity);
		// The listener is registered before any location request is made.
		this.locationClient.registerLocationListener(new MapLocationListener(this));
		this.locationButton = new Button(activity);
		this.locationButton.setBackgroundResource(R.drawable.locate_off);
		this.locationButton.setOnClickListener(new LocationToggleListener(this));
		addView(this.locationButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// These hooks replace the activity's earlier ones, routing lifecycle events to this view.
		activity.resumeListener = new MapResumeListener(this);
		activity.saveStateListener = new MapSaveStateListener(this);
		activity.destroyListener = new MapDestroyListener(this);
		activity.pauseHelper = new CListMapViewPauseHelper(this);
		activity.stateHelper = new CListMapViewStateHelper(this);
		new Thread(new Runnable() {
			public void run() {
				try {
					// Stored in the field before posting, so the setup task can read it through
					// getResult.
					result = ApiClient.request(CListMapView.this.activity, item.apiPath, "", 1, 0, item.actionParam);
					// A successful status builds the markers; any other status shows the server's
					// message.
					handler.post(result.status.success ? new MapSetupTask(CListMapView.this) : new Runnable() {
						public void run() {
							DialogHelper.showError(CListMapView.this.activity, result.status.message, result.status);
						}
					});
				} catch (Exception e) {
					// Any failure in the request or in reading its status ends in the generic
					// load-error text.
					handler.post(new Runnable() {
						public void run() {
							DialogHelper.showError(CListMapView.this.activity, CListMapView.this.activity.getString(R.string.app_loaderror), null);
						}
					});
				}
			}
		}).start();
	}

	/** Asks for the phone's location, which the location listener shows and centres. */
	public static void startLocation(CListMapView mapList) {
		mapList.locationClient.requestLocation();
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getCardView() {
		return cardView;
	}

	public static void setCardView(View view) {
		cardView = view;
	}

	public static MapController getMapController(CListMapView mapList) {
		// Uses the static map view, not the given instance's own.
		return mapView.getController();
	}

	public static MyLocationOverlay getMyLocationOverlay(CListMapView mapList) {
		return mapList.myLocationOverlay;
	}

	public static LocationData getLocationData(CListMapView mapList) {
		return mapList.locationData;
	}

	public static LocationClient getLocationClient(CListMapView mapList) {
		return mapList.locationClient;
	}

	public static Handler getHandler(CListMapView mapList) {
		return mapList.handler;
	}

	public static Activity getActivity(CListMapView mapList) {
		return mapList.activity;
	}

	public static ArrayList getOverlayItems(CListMapView mapList) {
		return mapList.overlayItems;
	}

	public static PoiOverlay getPoiOverlay(CListMapView mapList) {
		return mapList.poiOverlay;
	}

	public static void setPoiOverlay(CListMapView mapList, PoiOverlay overlay) {
		mapList.poiOverlay = overlay;
	}

	public static ListResult getResult(CListMapView mapList) {
		return mapList.result;
	}

	public static int getSelectedIndex(CListMapView mapList) {
		return mapList.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView mapList, int index) {
		mapList.selectedIndex = index;
	}

	public static boolean isLocating(CListMapView mapList) {
		return mapList.locating;
	}

	public static void setLocating(CListMapView mapList, boolean locating) {
		mapList.locating = locating;
	}

	public static View getLocationButton(CListMapView mapList) {
		return mapList.locationButton;
	}
}
