/*
 * Requests a verification code for the entered phone number on a background thread. It builds the
 * send-code URL with the URL-encoded phone, appends the common parameters, and reads only the
 * StatusInfo object from the response. Only a failed status or an exception posts
 * SendCodeResultRunnable to show a message; success posts nothing.
 */
package unnamed;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRequestRunnable implements Runnable {
	SendCodeRequestRunnable(SendCodeClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.getContext(this.parent.loginView);
			String phone = WeShopLoginView.getPhoneInput(this.parent.loginView).getText().toString();
			StringBuilder url = (new StringBuilder()).append(UrlBuilder.getBaseUrl(activity, "")).append("/weshop/login/WsUserLoginSendPhoneCode.").append(UrlBuilder.extension).append("?phone=").append(URLEncoder.encode(phone, "UTF-8"));
			String query = UrlBuilder.getCommonParams(activity);
			StatusInfo result = new StatusInfo(HttpClient.request(activity, url.append(query).toString(), 0, true, false).getObject("StatusInfo"));
			if(!result.success) {
				WeShopLoginView.getHandler(this.parent.loginView).post(new SendCodeResultRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A null status tells the result runnable to fall back to the generic load error text.
			WeShopLoginView.getHandler(this.parent.loginView).post(new SendCodeResultRunnable(this, null));
		}

	}

	final SendCodeClickListener parent;
}
