package cn.ralrotra.client3240662;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command's host: runs the stand-in server, launches main under Robolectric, prints
 * the texts its screen shows and writes its screenshot to target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		TestSupport.server();
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		TestSupport.waitUntil(() -> main.isContentLoaded(activity));
		// 40 rounds each advance the looper clock by 100 ms and sleep 25 ms of real time: about 4
		// s of app time and 1 s for background threads.
		for (int i = 0; i < 40; i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(25);
		}
		View root = activity.getWindow().getDecorView();
		print(root);
		// Dialogs have their own windows, outside the activity's decor view, so they are walked
		// separately; dismissed ones are skipped.
		for (Object dialog : ShadowDialog.getShownDialogs())
			if (((android.app.Dialog) dialog).isShowing())
				print(((android.app.Dialog) dialog).getWindow().getDecorView());
		// The size comes from the laid-out decor view; createBitmap throws if either side is zero.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		FileOutputStream out = new FileOutputStream("target/main.png");
		// PNG is lossless, so the quality argument of 100 does not change the output.
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screenshot: target/main.png");
	}

	private static void print(View view) {
		// A view that is not VISIBLE hides its whole subtree, so the walk stops there; empty texts
		// are not printed.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("text: " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
