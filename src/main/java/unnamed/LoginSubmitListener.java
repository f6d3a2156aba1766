/*
 * On click, reads and trims the username and password. It starts a LoginTask thread only when both
 * are non-empty; an empty or whitespace-only field makes the click do nothing and shows no
 * message.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import cn.ralrotra.client3240662.LoginActivity;

/**
 * 对登录按钮的监听器
 */
final class LoginSubmitListener implements OnClickListener {
    final LoginLayout layout;
    private EditText usernameField;
    private EditText passwordField;

    LoginSubmitListener(LoginLayout e, LoginActivity activity, final EditText usernameField, final EditText passwordField) {
	this.layout = e;
	this.usernameField = usernameField;
	this.passwordField = passwordField;
    }

    public final void onClick(View v) {
	String username = this.usernameField.getText().toString().trim();
	String password = this.passwordField.getText().toString().trim();
	if (!(username == null || password == null || username.equals("") || password.equals(""))) {
	    new Thread(new LoginTask(this, username, password)).start();
	}
    }
}
