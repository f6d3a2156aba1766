/*
 * Runs after a page loads and reads the client's view. It sets that view's page title as the top
 * title only when the context is a BaseActivity and the title is non-empty, so an untitled page
 * keeps the current title.
 */
package unnamed;

import cn.ralrotra.client3240662.BaseActivity;

/**
 * A loaded page's title becomes the screen's.
 */
final class PageFinishedRunnable implements Runnable {
	private InnerWebViewClient client;

	PageFinishedRunnable(InnerWebViewClient client) {
		this.client = client;
	}

	public final void run() {
		if (client.view.context instanceof BaseActivity && !client.view.pageTitle.equals(""))
			((BaseActivity) client.view.context).setTopTitle(client.view.pageTitle, null);
	}
}
