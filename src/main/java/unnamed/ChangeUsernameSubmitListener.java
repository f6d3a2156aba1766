/*
 * On a tap, sends the new user name and the password to the server on a worker thread. The
 * server's message, or the error text, is then posted back as a toast.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.ralrotra.client3240662.ChangeUsernameActivity;

/**
 * Sends the new user name with the password; the new name is stored and the screen closes, else
 * the server's message shows.
 */
final class ChangeUsernameSubmitListener implements View.OnClickListener {
	private ChangeUsernameActivity activity;
	private EditText usernameField;
	private EditText passwordField;

	ChangeUsernameSubmitListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText usernameField, EditText passwordField) {
		this.activity = activity;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}

	public final void onClick(View v) {
		// Both fields are read on the UI thread before the worker starts. The name is trimmed; the
		// password is sent as typed.
		final String name = usernameField.getText().toString().trim();
		final String password = passwordField.getText().toString();
		new Thread(new Runnable() {
			public void run() {
				String message;
				try {
					String url = UrlBuilder.getBaseUrl(activity, "") + "/passport/UserNameEdit." + UrlBuilder.extension + "?NewUserName=" + URLEncoder.encode(name, "UTF-8")
							+ UrlBuilder.getCommonParams(activity);
					// The name goes URL-encoded in the query, the password URL-encoded in the POST
					// body.
					StatusInfo result = new StatusInfo(HttpClient.post(activity, url, "PassWord=" + URLEncoder.encode(password, "UTF-8")).getObject("StatusInfo"));
					message = result.message;
					if (result.success) {
						// On success the stored user name is committed before the screen finishes.
						activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", name).commit();
						activity.finish();
					}
				} catch (Exception e) {
					message = e.getMessage();
				}
				final String shown = message;
				// The toast is posted through the screen's handler, and it shows whether or not
				// the change succeeded.
				ChangeUsernameActivity.getHandler(activity).post(new Runnable() {
					public void run() {
						Toast.makeText(activity, shown, Toast.LENGTH_LONG).show();
					}
				});
			}
		}).start();
	}
}
