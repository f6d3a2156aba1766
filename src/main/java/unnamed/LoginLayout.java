/*
 * Builds the login screen by inflating the login layout into this view and setting the activity's
 * top title. The submit text gets a LoginSubmitListener holding the username and password fields.
 * The activity is kept package-visible so the listener and its LoginTask can reach it through this
 * layout.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.LoginActivity;
import cn.ralrotra.client3240662.R;

/**
 * 登录界面的布局
 *
 */
public final class LoginLayout extends RelativeLayout {
    final LoginActivity activity;

    @SuppressWarnings("deprecation")
    public LoginLayout(LoginActivity activity, Context context) {
	super(context);
	this.activity = activity;
	inflate(context, R.layout.login, this);

	final EditText usernameField = (EditText) findViewById(R.id.login_username);
	final EditText passwordField = (EditText) findViewById(R.id.etPassword);
	TextView submitTV = (TextView) findViewById(R.id.login_submit);
	submit(activity, submitTV, usernameField, passwordField);
	activity.setTopTitle(getResources().getString(R.string.login), null);
    }

    private void submit(final LoginActivity activity, TextView submitTV, final EditText usernameField,
	    final EditText passwordField) {
	submitTV.setOnClickListener(new LoginSubmitListener(this, activity, usernameField,
		passwordField));
    }
}
