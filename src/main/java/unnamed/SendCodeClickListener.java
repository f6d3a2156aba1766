/*
 * Checks the phone number before a verification code is requested, then starts the request and the
 * resend countdown. An empty field shows the "phone empty" toast and any length other than 11
 * characters shows the length toast, so "1380013800" (10 characters) is rejected. A valid number
 * starts SendCodeRequestRunnable on a new thread and a 60-second CountdownTask at the same time.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
	public SendCodeClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View view) {
		// Only the character count is checked; the content of the 11 characters is not.
		if(WeShopLoginView.getPhoneInput(this.loginView).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getContext(this.loginView), R.string.phone_empty, Toast.LENGTH_LONG).show();
		} else if(WeShopLoginView.getPhoneInput(this.loginView).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getContext(this.loginView), R.string.phone_length, Toast.LENGTH_LONG).show();
		} else {
			(new Thread(new SendCodeRequestRunnable(this))).start();
			// 60 second cooldown before the code can be requested again
			(new CountdownTask(this.loginView)).execute(new Integer[]{Integer.valueOf(60)});
		}
	}

	final WeShopLoginView loginView;
}
