/*
 * Shows a long toast in the view's context: the connect_error text, a colon and a space, then the
 * failure description passed in at construction.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.R;

/**
 * A page that failed: tells why.
 */
final class ReceivedErrorRunnable implements Runnable {
	private InnerWebViewClient client;
	private String description;

	ReceivedErrorRunnable(InnerWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	public final void run() {
		Toast.makeText(client.view.context, client.view.context.getString(R.string.connect_error) + ": " + description, Toast.LENGTH_LONG).show();
	}
}
