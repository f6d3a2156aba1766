/*
 * Sets a downloaded image as a view's background; HttpClient.downloadBitmap runs in
 * doInBackground, and onPostExecute applies the result on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Downloads an image and makes it the background of a view.
 */
public final class ImageLoadTask extends AsyncTask {
	private Context context;
	private View view;
	private String url;

	public ImageLoadTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	/**
	 * Any download failure is printed and becomes null, so the view keeps its current background.
	 */
	protected final Object doInBackground(Object[] params) {
		try {
			return HttpClient.downloadBitmap(context, url);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	protected final void onPostExecute(Object bitmap) {
		// A null bitmap, from a failed download, leaves the view untouched.
		if (bitmap != null)
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) bitmap));
	}
}
