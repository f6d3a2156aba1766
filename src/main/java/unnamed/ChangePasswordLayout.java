/*
 * Builds the change-password screen by inflating the changepassword layout into this view and
 * setting the activity's top title. The submit text gets a ChangePasswordSubmitListener holding
 * the old- and new-password fields; the local named usernameField is the old-password field. The
 * activity is kept package-visible so the listener's background task can reach it through this
 * layout.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.ChangePasswordActivity;
import cn.ralrotra.client3240662.R;

/**
 * 修改密码页面的布局
 */
public final class ChangePasswordLayout extends RelativeLayout {
    final ChangePasswordActivity activity;

    public ChangePasswordLayout(ChangePasswordActivity activity, Context context) {
	super(context);
	this.activity = activity;
	inflate(context, R.layout.changepassword, this);
	final EditText usernameField = (EditText) findViewById(R.id.etOldPassword);
	final EditText passwordField = (EditText) findViewById(R.id.etNewPassword);
	TextView submitTV = (TextView) findViewById(R.id.tvSubmit);
	submit(activity, submitTV, usernameField, passwordField);
	activity.setTopTitle(getResources().getString(R.string.changepassword),
		null);
    }

    private void submit(final ChangePasswordActivity activity, TextView submitTV, final EditText usernameField,
	    final EditText passwordField) {
	submitTV.setOnClickListener(new ChangePasswordSubmitListener(this,
		activity, usernameField, passwordField));
    }
}
