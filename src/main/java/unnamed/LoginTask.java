/*
 * Runs off the UI thread, posting the credentials as form fields u and p to the UserLogin endpoint
 * and parsing the reply as a LoginResult. On success the token is stored in UrlBuilder.token and
 * saved with the username in the login preferences, and the stored password is blanked. The
 * activity then finishes with RESULT_OK. A failed login posts a LoginFailedTask to the activity's
 * handler, and any exception posts a LoginErrorTask.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.ralrotra.client3240662.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
    final LoginSubmitListener submitListener;
    private String username;
    private String password;

    LoginTask(LoginSubmitListener f, String username, String password) {
	this.submitListener = f;
	this.username = username;
	this.password = password;
    }

    public final void run() {
	try {
		LoginActivity activity = submitListener.layout.activity;
	    String url = UrlBuilder.getBaseUrl(activity, "") + "/passport/UserLogin." + UrlBuilder.extension + "?"
		    + UrlBuilder.getCommonParams(activity);
	    
	    LoginResult lr = new LoginResult(HttpClient.post(activity, url, "u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password)));
	    if(lr.status.success) {
	    	UrlBuilder.token = lr.token;
			SharedPreferences settings = this.submitListener.layout.activity.getSharedPreferences("login",0);
			Editor editor = settings.edit();
			editor.putString("loginstr", lr.token);
			editor.putString("username", this.username);
			editor.putString("password","");
			editor.commit();
			
			this.submitListener.layout.activity.setResult(Activity.RESULT_OK);
			this.submitListener.layout.activity.finish();
	    } else {
	    	LoginActivity.getHandler(this.submitListener.layout.activity).post(new LoginFailedTask(this, lr));
	    }
	} catch (Exception ex) {
		LoginActivity.getHandler(this.submitListener.layout.activity).post(new LoginErrorTask(this, ex));
	}
    }

}
