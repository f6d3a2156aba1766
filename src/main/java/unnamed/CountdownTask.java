/*
 * Runs a countdown off the UI thread that locks the send-code button and shows the remaining
 * seconds on it. onPreExecute disables the button, countdown publishes one value per second,
 * onProgressUpdate writes it into the button text, and onPostExecute re-enables the button with
 * its original label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
	CountdownTask(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return this.countdown((Integer[])params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Runs on the UI thread after the loop has reached zero, restoring the button for another
		// request.
		WeShopLoginView.getSendButton(this.loginView).setEnabled(true);
		WeShopLoginView.getSendButton(this.loginView).setText(R.string.send_code);
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] progress = (Integer[])values;
		// The "#" in the resend text is replaced by the seconds left; with 60 passed in, the
		// button shows 60, 59 and so on down to 0.
		WeShopLoginView.getSendButton(this.loginView).setText(WeShopLoginView.getContext(this.loginView).getString(R.string.resend_in).replace("#", String.valueOf(progress[0])));
	}

	@Override
	protected final void onPreExecute() {
		// Disabling before the background loop starts keeps the button from being pressed twice
		// during the countdown.
		WeShopLoginView.getSendButton(this.loginView).setEnabled(false);
	}

	// publishes the remaining seconds once per second down to zero
	private Void countdown(Integer... seconds) {
		int start = seconds[0];

		// Counting includes zero, so a start of 60 gives 61 updates and about 61 seconds before
		// onPostExecute.
		for(int remaining = start; remaining >= 0; --remaining) {
			this.publishProgress(new Integer[]{Integer.valueOf(remaining)});

			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				// An interrupt is only logged and the loop goes on with the next second.
				e.printStackTrace();
			}
		}

		return null;
	}

	private WeShopLoginView loginView;
}
