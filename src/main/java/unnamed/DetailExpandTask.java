/*
 * Grows a container's minimum height in equal steps from a background thread and posts each height
 * to the UI thread. When all steps are done, it clears the page's collapsed flag.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3240662.view.WeShopDetailPageView;

/**
 * Opens the SKU panel in steps, then marks it open.
 */
public final class DetailExpandTask extends AsyncTask {
	private WeShopDetailPageView view;

	public DetailExpandTask(WeShopDetailPageView view) {
		this.view = view;
	}

	protected final Object doInBackground(Object[] params) {
		// params are {target height, step count}. For example, 300 with 3 steps posts 100, 200 and
		// 300, 10 ms apart. A count of 0 or less posts nothing.
		Integer[] args = (Integer[]) params;
		for (int step = 1; step <= args[1]; step++) {
			publishProgress(new Integer[] { args[0] * step / args[1] });
			try {
				// The pause spaces the steps out so the growth is visible; an interrupt only cuts
				// one pause short.
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		}
		return null;
	}

	protected final void onProgressUpdate(Object[] values) {
		WeShopDetailPageView.getExpandContainer(view).setMinimumHeight((Integer) values[0]);
	}

	protected final void onPostExecute(Object result) {
		// Runs on the UI thread after the last step.
		WeShopDetailPageView.setCollapsed(view, false);
	}
}
