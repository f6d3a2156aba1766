/*
 * Shows a short toast on the UI thread when a phone login fails. It reaches the login view through
 * the request runnable and its click listener; a null result, from an exception, shows the generic
 * load error instead of a server message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopLoginView;

final class LoginFailRunnable implements Runnable {
	LoginFailRunnable(LoginRequestRunnable parent, LoginResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getContext(this.parent.parent.loginView), this.result != null ? this.result.status.message : WeShopLoginView.getContext(this.parent.parent.loginView).getString(R.string.app_loaderror), Toast.LENGTH_SHORT).show();
	}

	private LoginRequestRunnable parent;
	private LoginResult result;
}
