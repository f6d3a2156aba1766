/*
 * Checks the login session in the background and, on success, copies the returned user id, name
 * and token into MyApplication. checkLogin builds the WsUserLoginCheck URL from UrlBuilder's base
 * URL, extension and common params, fetches it with HttpHelper and parses the reply into a
 * LoginResult. If the request or the parsing throws, the result stays null and onPostExecute shows
 * an inner-error dialog, which casts the context to Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.ralrotra.client3240662.MyApplication;
import cn.ralrotra.client3240662.R;

public final class LoginCheckTask extends AsyncTask<Object, Integer, LoginResult>
{
	private Context context;
	private LoginResult result;
	
	public LoginCheckTask(Context context) {
		super();
		this.context = context;
	} 
	
	@Override
	protected final LoginResult doInBackground(Object... params)
	{
		return checkLogin();
	}

	@Override
	protected final void onCancelled()
	{
		super.onCancelled();
	}

	@Override
	protected final void onPostExecute(LoginResult checkResult)
	{
		// A result that parses but is not successful changes nothing.
		if (checkResult != null) {
			if (checkResult.status.success) {
				MyApplication.userId = result.userId;
				MyApplication.userName = result.userName;
				MyApplication.userToken = result.userToken;
			}
		} else {
			DialogHelper.showError((Activity) context, context.getString(R.string.inner_error), null);
		}
		super.onPostExecute(checkResult);
	}
	
	private LoginResult checkLogin() {
		try {
			String url = UrlBuilder.getBaseUrl(context, "");
			url += "/weshop/login/WsUserLoginCheck." + UrlBuilder.extension + "?";
			url += UrlBuilder.getCommonParams(context);
			String resultStr = HttpHelper.request(context, url, 0, true, false);
			result = new LoginResult(resultStr);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
