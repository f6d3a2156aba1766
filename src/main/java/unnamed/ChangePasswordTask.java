/*
 * Runs off the UI thread, posting the old and new passwords to the UserPswEdit endpoint and
 * parsing the reply as an ApiResult. Once a reply is parsed, its message is posted to the
 * activity's handler in a ChangePasswordMessageTask. On success the stored password in the login
 * preferences is blanked and the activity finishes. Any exception, whether from the network or
 * from parsing, is posted as a ChangePasswordErrorTask instead.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.ralrotra.client3240662.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {
    final ChangePasswordSubmitListener submitListener;

    ChangePasswordTask(ChangePasswordSubmitListener av) {
	submitListener = av;
    }

    public final void run() {
	try {
	    String oldPassword = submitListener.oldPasswordField.getText().toString();
	    String newPassword = submitListener.newPasswordField.getText().toString();
	    ChangePasswordActivity activity = submitListener.layout.activity;
	    String url = UrlBuilder.getBaseUrl(activity, "") + "/passport/UserPswEdit." + UrlBuilder.extension
		    + "?" + UrlBuilder.getCommonParams(activity);
	    // Both values are URL-encoded so that characters such as & or = in a password cannot split
	    // the form body.
	    ApiResult sug = new ApiResult(HttpClient.post(activity, url, "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord="
		    + URLEncoder.encode(newPassword)).toString());
	    String message = sug.status.message;
	    
	    ChangePasswordActivity.getHandler(submitListener.layout.activity).post(new ChangePasswordMessageTask(this, message));
	    
	    if(sug.status.success) {
		SharedPreferences settings = submitListener.layout.activity.getSharedPreferences("login", 0);
		Editor editor = settings.edit();
		editor.putString("password", "");
		editor.commit();
		
		submitListener.layout.activity.finish();
	    }
	} catch (Exception ex) {
		ChangePasswordActivity.getHandler(this.submitListener.layout.activity).post(new ChangePasswordErrorTask(this, ex));
	}
    }

}
