/*
 * Turns strong phone movement into a server search. Each accelerometer reading is checked: when
 * the acceleration beyond gravity passes SHAKE and no search is running, the view calls
 * CShakeViewHelper.triggerShake. handleShake marks a search as running, builds the Shake action
 * URL, and fetches and parses the reply on a worker thread. It then posts either a task that shows
 * the first found item in the ShakeViewHolder card or a ShakeErrorDialogTask. shakeResult is
 * written by the worker and read by the posted tasks, and the sensor listener is removed through
 * the activity's destroyListener.
 */
package cn.ralrotra.client3240662.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.StatusInfo;
import unnamed.CShakeViewHelper;
import unnamed.DestroyListener;
import unnamed.HttpClient;
import unnamed.JsonNode;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeViewHolder;
import unnamed.UrlBuilder;

/**
 * Shake the phone to find something: a shake asks the server for a result, shown as a card that
 * opens its item.
 */
public class CShakeView extends LinearLayout implements SensorEventListener {
	// Acceleration beyond gravity, in m/s², that counts as a shake.
	private static final float SHAKE = 12f;
	private BaseActivity activity;
	private ActionItem item;
	/**
	 * Receives each detected shake through triggerShake.
	 */
	private CShakeViewHelper helper = new CShakeViewHelper(this);
	private ShakeViewHolder holder;
	/**
	 * Written on the worker thread and read by the posted UI task and by getShakeResult; null
	 * after a failed request.
	 */
	private StatusInfo shakeResult;
	/**
	 * Blocks new shakes while a request is out; set in handleShake and cleared here only after a
	 * result has been shown.
	 */
	private boolean searching = false;

	public CShakeView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.item = item;
		TextView hint = new TextView(activity);
		hint.setText(R.string.shake_hint);
		hint.setTextColor(0xff222222);
		hint.setPadding(12, 12, 12, 12);
		addView(hint);
		this.holder = new ShakeViewHolder(this);
		addView(this.holder.card);
		final SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		// Readings arrive at the rate Android uses for UI updates.
		sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
		// The screen gone, shakes go unheard.
		activity.destroyListener = new DestroyListener() {
			public void onDestroy() {
				sensors.unregisterListener(CShakeView.this);
			}
		};
	}

	public void onSensorChanged(SensorEvent event) {
		// Magnitude of the acceleration vector minus gravity. At rest it is about 0. With x=15,
		// y=10, z=10 it is √425 ≈ 20.6 − 9.8 ≈ 10.8, not a shake; with x=20, y=10, z=10 it is √600
		// ≈ 24.5 − 9.8 ≈ 14.7, which is.
		float x = event.values[0], y = event.values[1], z = event.values[2];
		if (Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH > SHAKE && !this.searching)
			this.helper.triggerShake();
	}

	/**
	 * Accuracy changes are ignored.
	 */
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/** A shake: the server's find, on a worker thread, shown on the UI thread. */
	public void handleShake() {
		this.searching = true;
		new Thread(new Runnable() {
			public void run() {
				try {
					// actionParam and the common parameters are appended as they are, with no
					// separator added.
					String url = UrlBuilder.getBaseUrl(activity, item.hostType) + "/action/Shake." + UrlBuilder.extension + "?ActionID=" + item.actionId + item.actionParam + UrlBuilder.getCommonParams(activity);
					JsonNode node = HttpClient.request(activity, url, 0, false, false);
					// A failed request, a parse error or a missing StatusInfo object all leave
					// shakeResult null.
					shakeResult = new StatusInfo(node.getObject("StatusInfo"));
					shakeResult.items = ActionGroup.parseItems(node.optJSONArray("items"));
				} catch (Exception e) {
					shakeResult = null;
				}
				// The card is shown only when the result is non-null, succeeded and has at least
				// one item; every other case posts the error dialog task.
				post(shakeResult != null && shakeResult.success && !shakeResult.items.isEmpty() ? new Runnable() {
					public void run() {
						// Only the first of the returned items is shown.
						holder.show((ActionItem) shakeResult.items.get(0));
						searching = false;
					}
				} : new ShakeErrorDialogTask(CShakeView.this));
			}
		}).start();
	}

	public static Context getContext(CShakeView shakeView) {
		return shakeView.activity;
	}

	public static CShakeView getShakeHandler(CShakeView shakeView) {
		return shakeView;
	}

	public static StatusInfo getShakeResult(CShakeView shakeView) {
		return shakeView.shakeResult;
	}
}
