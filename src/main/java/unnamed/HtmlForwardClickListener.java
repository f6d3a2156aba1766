/*
 * Moves the web view one page forward in its own history.
 */
package unnamed;

import android.view.View;

/**
 * The bar's forward button.
 */
final class HtmlForwardClickListener implements View.OnClickListener {
	private HtmlModeInitTask initTask;

	HtmlForwardClickListener(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	public final void onClick(View v) {
		// With no forward history, goForward leaves the page as it is.
		initTask.holder.activity.webView.goForward();
	}
}
