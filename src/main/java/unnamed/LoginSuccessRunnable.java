/*
 * Runs on the UI thread after a successful login, toasting the server's status message and then
 * finishing the login activity. The result is never null here because it is only built from a
 * successful response.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
	LoginSuccessRunnable(LoginRequestRunnable parent, LoginResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getContext(this.parent.parent.loginView), this.result.status.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getContext(this.parent.parent.loginView).finish();
	}

	private LoginRequestRunnable parent;
	private LoginResult result;
}
