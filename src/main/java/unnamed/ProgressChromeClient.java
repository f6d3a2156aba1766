/*
 * Forwards the image viewer's page-load progress to the activity's window progress bar, scaling 0
 * to 100 up to the 0 to 10000 range that Activity.setProgress uses; e.g. 45 becomes 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3240662.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient {
	
	private ImageViewerActivity activity;

	public ProgressChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		activity.setProgress(newProgress * 100); // 设置进行进度
	}
}
