/*
 * Shows one image on a dialog-style screen. The SourceID extra is passed to ApiClient.resizeUrl
 * with limits of four fifths of the screen in each direction, and ImageLoader puts the result into
 * dialog_image, passing a placeholder bitmap and the same limits. The dialog_open button gets an
 * ImageViewDialogClickListener, and a touch that reaches the activity finishes it. Analytics
 * sessions follow the analytics_mode string: "1" or "2" picks the library, and any other value
 * records nothing.
 */
package cn.ralrotra.client3240662;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.DisplayUtil;
import unnamed.ImageLoader;
import unnamed.ImageViewDialogClickListener;

public class ImageViewDialogActivity extends Activity
{
	private int maxHeight;
	private ImageView imageView;
	private ImageButton closeButton;
	private ImageLoader imageLoader;
	private String sourceId;
	private int maxWidth;
	private Bitmap placeholder;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);

		if (getString(R.string.analytics_mode).equals("2")) {
			ApiClient.initSession(this);
		}

		setContentView(R.layout.image_dialog);
		this.imageLoader = new ImageLoader(this);
		this.placeholder = DisplayUtil.toBitmap(
			DisplayUtil.fromDrawable(getResources().getDrawable(R.drawable.image_placeholder)));
		this.sourceId = getIntent().getStringExtra("SourceID");

		this.imageView = ((ImageView)findViewById(R.id.dialog_image));
		// The close button is looked up under the id dialog_open.
		this.closeButton = ((ImageButton)findViewById(R.id.dialog_open));

		// Multiplying before dividing keeps integer precision: a 480 by 854 display gives limits
		// of 384 by 683.
		this.maxWidth = (getWindowManager().getDefaultDisplay().getWidth() * 4 / 5);
		this.maxHeight = (getWindowManager().getDefaultDisplay().getHeight() * 4 / 5);

		// The same limits go into the resized URL and into displayImage.
		this.imageLoader.displayImage(this, 
			ApiClient.resizeUrl(this, this.sourceId, this.maxWidth, this.maxHeight), this.imageView, 
				this.placeholder, this.maxWidth, this.maxHeight, null, 0);

		this.closeButton.setOnClickListener(new ImageViewDialogClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (getString(R.string.analytics_mode).equals("1"))
			NdAnalytics.onStartSession(this);
		else if (getString(R.string.analytics_mode).equals("2")) {
			ApiClient.startSession(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.analytics_mode).equals("1"))
			NdAnalytics.onStopSession(this);
		else if (getString(R.string.analytics_mode).equals("2"))
			ApiClient.stopSession(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Activity.onTouchEvent sees only touches that no view consumed; the first such event,
		// even a down, closes the screen.
		finish();
		return super.onTouchEvent(event);
	}

	public static String getSourceId(ImageViewDialogActivity imageViewDialogActivity) {
		return imageViewDialogActivity.sourceId;
	}
}
