package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Shows images from the web in image views: the placeholder at once, then the downloaded
 * image, which is kept in memory for the next view that asks for it.
 */
public final class ImageLoader {
	/**
	 * Keyed by url; the shown code never removes an entry.
	 */
	private HashMap cache = new HashMap();
	/**
	 * Bound to the constructing thread's looper, so each result is posted back to that thread.
	 */
	private Handler handler = new Handler();

	public ImageLoader(Context context) {
	}

	/** Flag 5: the url is the media store id of a picture on the device, shown as its thumbnail. */
	public void displayImage(final Context ctx, final String url, final ImageView view, Bitmap placeholder, int width, int height, Object unused, final int flag) {
		// Tagged first so that a late download can tell whether this view still wants this url.
		view.setTag(url);
		Bitmap cached = (Bitmap) cache.get(url);
		// A cache hit, or a null or empty url, is shown at once and starts no thread; without a
		// hit that means the placeholder.
		if (cached != null || url == null || url.equals("")) {
			view.setImageBitmap(cached != null ? cached : placeholder);
			return;
		}
		if (placeholder != null)
			view.setImageBitmap(placeholder);
		new Thread(new Runnable() {
			public void run() {
				try {
					// For flag 5 a url that is not a number throws here; the error is only logged
					// and the placeholder stays.
					final Bitmap bitmap = flag == 5 ? MediaStore.Images.Thumbnails.getThumbnail(ctx.getContentResolver(), Long.parseLong(url), MediaStore.Images.Thumbnails.MINI_KIND, null)
							: HttpClient.downloadBitmap(ctx, url);
					handler.post(new Runnable() {
						public void run() {
							cache.put(url, bitmap);
							// A recycled view may show another url by now.
							if (url.equals(view.getTag()))
								view.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					ApiClient.log("ImageLoader", url + ": " + e);
				}
			}
		}).start();
	}
}
