package unnamed;

import cn.ralrotra.client3240662.HtmlModeActivity;
import cn.ralrotra.client3240662.R;

/**
 * The web page screen's start, on its load thread: builds the page on the UI thread, loads the
 * splash icon, and fades the splash two seconds after the icon is ready.
 */
public final class HtmlModeHolder implements Runnable {
	final HtmlModeActivity activity;

	public HtmlModeHolder(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// This runs on the load thread, so building the page is posted to the UI thread first.
		activity.handler.post(new HtmlModeInitTask(this));
		// Without splash info, the content loads at once with no delay.
		if (activity.advInfo == null) {
			activity.handler.post(HtmlModeActivity.getLoadTask(activity));
			return;
		}
		activity.handler.post(new Runnable() {
			public void run() {
				// The icon task touches views, so it is started on the UI thread.
				new LoadIconTask(activity, activity, (android.widget.ImageView) activity.findViewById(R.id.html_icon), AppData.current.items)
						.execute(new String[] { activity.advInfo.iconUrl });
			}
		});
		try {
			// Blocks this thread until the icon is ready, then waits two more seconds before the
			// load. An interrupt leaves the load unposted.
			HtmlModeActivity.getReadyLatch().await();
			activity.handler.postDelayed(HtmlModeActivity.getLoadTask(activity), 2000L);
		} catch (InterruptedException e) {
		}
	}
}
