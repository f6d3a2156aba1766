/*
 * Shows a long toast in the content view's context. It joins the localized loading-failed text, a
 * colon and the exception's message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.R;

/**
 * A page that could not be loaded: tells why.
 */
final class ContentLoadErrorRunnable implements Runnable {
	private ContentLoader loader;
	private Exception error;

	ContentLoadErrorRunnable(ContentLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(loader.view.context, loader.view.context.getString(R.string.loading_failed) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
