/*
 * Reloads the web view's current page.
 */
package unnamed;

import android.view.View;

/**
 * The bar's refresh button.
 */
final class HtmlRefreshClickListener implements View.OnClickListener {
	private HtmlModeInitTask initTask;

	HtmlRefreshClickListener(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	public final void onClick(View v) {
		initTask.holder.activity.webView.reload();
	}
}
