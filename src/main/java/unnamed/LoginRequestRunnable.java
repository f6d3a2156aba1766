/*
 * Sends a phone-and-code login request on a background thread and posts the outcome to the login
 * view's handler. The phone and code are read from the inputs, URL-encoded into the login URL, and
 * the common query parameters are appended before the request. A successful status saves the token
 * and posts LoginSuccessRunnable; any other status posts LoginFailRunnable with the result.
 */
package unnamed;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.MyApplication;
import cn.ralrotra.client3240662.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRequestRunnable implements Runnable {
	LoginRequestRunnable(PhoneLoginClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.getContext(this.parent.loginView);
			String phone = WeShopLoginView.getPhoneInput(this.parent.loginView).getText().toString();
			String code = WeShopLoginView.getCodeInput(this.parent.loginView).getText().toString();
			// URL encoding keeps characters such as "&" or spaces in the input from breaking the
			// query; a space becomes "+".
			StringBuilder url = (new StringBuilder()).append(UrlBuilder.getBaseUrl(activity, "")).append("/weshop/login/WsUserLoginByPhone.").append(UrlBuilder.extension).append("?phone=").append(URLEncoder.encode(phone, "UTF-8")).append("&code=").append(URLEncoder.encode(code, "UTF-8"));
			String query = UrlBuilder.getCommonParams(activity);
			LoginResult result = new LoginResult(HttpClient.request(activity, url.append(query).toString(), 0, true, false));
			if(result.status.success) {
				// The token is stored in the static UrlBuilder field before the success runnable
				// is posted.
				UrlBuilder.token = result.token;
				WeShopLoginView.getHandler(this.parent.loginView).post(new LoginSuccessRunnable(this, result));
			} else {
				WeShopLoginView.getHandler(this.parent.loginView).post(new LoginFailRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including a failed request or parse, posts the failure runnable with
			// a null result.
			WeShopLoginView.getHandler(this.parent.loginView).post(new LoginFailRunnable(this, null));
		}

	}

	final PhoneLoginClickListener parent;
}
