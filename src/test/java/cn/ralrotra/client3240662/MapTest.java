/*
 * Robolectric tests of the map screens: the Baidu-based CListMapView opened from home item 12, the
 * CListGMapView activity for item 13, MapCardActivity, and the shake view of item 14. tap calls
 * the overlay's protected onTap(int) through reflection, as a touch on a marker would, and
 * background reads which drawable resource a view's background came from. The tests check card
 * visibility, started intents, the map centre, location client state and the registration of
 * sensor listeners. Tests that make the server fail clear the failure in finally.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import cn.ralrotra.client3240662.view.CListGMapView;
import cn.ralrotra.client3240662.view.CListMapView;
import cn.ralrotra.client3240662.view.CShakeView;

import unnamed.ActionItem;
import unnamed.PoiInfo;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

	@Before
	public void setUp() throws Exception {
		server();
	}

	/**
	 * Opens the home item numbered cell and returns the page once its main layout holds one child.
	 */
	private static BaseActivity open(int cell) throws Exception {
		final BaseActivity page = OpeningTest.open(homeItem(cell));
		waitUntil(() -> page.mainLayout.getChildCount() == 1);
		return page;
	}

	/**
	 * onTap(int) is protected in ItemizedOverlay, so the declared method is made accessible and
	 * invoked on the map's POI overlay with the marker index; it returns onTap's boolean result.
	 */
	private static boolean tap(CListMapView map, int marker) throws Exception {
		Method onTap = ItemizedOverlay.class.getDeclaredMethod("onTap", int.class);
		onTap.setAccessible(true);
		return (Boolean) onTap.invoke(CListMapView.getPoiOverlay(map), marker);
	}

	private static int background(View view) {
		// Resource id that the background drawable was created from, as recorded by Robolectric's
		// drawable shadow.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void markersShowCardsThenOpenActionsAndTheMapCard() throws Exception {
		BaseActivity page = open(12);
		final CListMapView map = (CListMapView) page.mainLayout.getChildAt(0);
		waitUntil(() -> CListMapView.getPoiOverlay(map) != null);
		assertEquals(2, CListMapView.getPoiOverlay(map).size());
		// Latitude in E6 units, millionths of a degree: 31230400 is 31.2304 degrees.
		assertEquals(31230400, CListMapView.getMapController(map).getCenter().getLatitudeE6());
		// A first tap on a marker shows its card; a second tap on the same marker opens its
		// action.
		tap(map, 1);
		assertEquals(View.VISIBLE, CListMapView.getCardView().getVisibility());
		assertEquals("West shop", ((android.widget.TextView) CListMapView.getCardView().findViewById(R.id.map_card_title)).getText().toString());
		tap(map, 1);
		assertEquals("Our story", ((ActionItem) OpeningTest.started(page).getSerializableExtra("ActionItem")).title);
		// A tap on the map away from the markers hides the card.
		CListMapView.getPoiOverlay(map).onTap(new GeoPoint(0, 0), CListMapView.getMapView());
		assertEquals(View.GONE, CListMapView.getCardView().getVisibility());
		// Marker 0 tapped twice starts MapCardActivity instead of an action.
		tap(map, 0);
		tap(map, 0);
		Intent card = shadowOf(page).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
	}

	@Test
	public void locateCentresOnThePhoneAndTogglesItsIcon() throws Exception {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(31.25);
		here.setLongitude(121.5);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// The locate button centres on this last known GPS fix: 31.25 times 10^6 is 31250000 in
		// E6.
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		BaseActivity page = open(12);
		final CListMapView map = (CListMapView) page.mainLayout.getChildAt(0);
		waitUntil(() -> CListMapView.getPoiOverlay(map) != null);
		View button = CListMapView.getLocationButton(map);
		button.performClick();
		waitUntil(() -> CListMapView.getMapController(map).getCenter().getLatitudeE6() == 31250000);
		assertEquals(R.drawable.locate_on, background(button));
		// A second click switches the icon off and stops the location client.
		button.performClick();
		waitUntil(() -> background(button) == R.drawable.locate_off);
		assertFalse(CListMapView.getLocationClient(map).isStarted());
	}

	@Test
	public void googleMapShowsMarkersAndAsksToTurnLocatingOn() throws Exception {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// With both providers off, locate must start the location settings screen and then report
		// locating as on, with the locate_on icon.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		final CListGMapView map = Robolectric.buildActivity(CListGMapView.class, homeItem(13)).setup().get();
		waitUntil(() -> CListGMapView.getMap(map).getMarkers().size() == 2);
		CListGMapView.getLocateButton(map).performClick();
		waitUntil(() -> CListGMapView.isLocationEnabled(map));
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(map).getNextStartedActivity().getAction());
		assertEquals(R.drawable.locate_on, background(CListGMapView.getLocateButton(map)));
	}

	@Test
	public void mapCardPhoneRowDials() throws Exception {
		BaseActivity page = open(12);
		final CListMapView map = (CListMapView) page.mainLayout.getChildAt(0);
		waitUntil(() -> CListMapView.getPoiOverlay(map) != null);
		tap(map, 0);
		// Marker 0 tapped twice starts the map card, and that intent is fed to a real
		// MapCardActivity.
		tap(map, 0);
		final MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
		waitUntil(() -> MapCardActivity.getDialView(card).getText().length() > 0);
		assertEquals("East shop", card.titleText.getText().toString());
		// Clicking the hide layout starts a dial intent for the card's phone number.
		MapCardActivity.getHideLayout(card).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-5555-0101", dial.getData().toString());
	}

	@Test
	public void shakeShowsTheServersFindAndErrorsShowTheDialog() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, homeItem(14)).setup();
		BaseActivity page = controller.get();
		final CShakeView shake = (CShakeView) page.mainLayout.getChildAt(0);
		// This reading has a length of about 11 (3² + 4² + 9.8² ≈ 121) and gives no result within
		// 300 ms; the next, about 27.3 long, must show the result card.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 3, 4, 9.8f }).build());
		Thread.sleep(300);
		assertNull(CShakeView.getShakeResult(shake));
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 25, 5, 9.8f }).build());
		final View card = shake.getChildAt(1);
		waitUntil(() -> card.getVisibility() == View.VISIBLE);
		// The card's click opens the action whose title is the card's text.
		card.performClick();
		assertEquals(((android.widget.TextView) card).getText().toString(), ((ActionItem) OpeningTest.started(page).getSerializableExtra("ActionItem")).title);
		// With the server failing, a shake shows the view's own shake_nothing text rather than the
		// server's text.
		server.failure = "Closed";
		try {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 25, 5, 9.8f }).build());
			waitUntil(() -> shown(page.getString(R.string.shake_nothing)) != null);
		} finally {
			server.failure = null;
		}
		// After pause, stop and destroy, the shake view must no longer listen to the sensor.
		controller.pause().stop().destroy();
		assertFalse(shadowOf(sensors).hasListener(shake));
	}
}
