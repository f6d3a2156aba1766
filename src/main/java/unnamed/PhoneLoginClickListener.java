/*
 * A click hides the soft keyboard from the code input's window, then runs LoginRequestRunnable on
 * a new thread so the request stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
	public PhoneLoginClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View view) {
		WeShopLoginView.getInputMethodManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 0);
		(new Thread(new LoginRequestRunnable(this))).start();
	}

	final WeShopLoginView loginView;
}
