/*
 * Runnable that clears the application's exit-pending flag through MyApplication.setExitPending
 * each time it runs.
 */
package unnamed;

import cn.ralrotra.client3240662.MyApplication;

public final class FlagResetRunnable implements Runnable {
	private MyApplication application;

	public FlagResetRunnable(MyApplication application) {
		this.application = application;
	}

	@Override
	public final void run() {
		MyApplication.setExitPending(application, false);
	}
}
