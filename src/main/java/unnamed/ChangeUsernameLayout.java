/*
 * Builds the change-username screen by inflating the changeusername layout into this view and
 * setting the activity's top title. The submit text gets a ChangeUsernameSubmitListener holding
 * the username and password fields. The activity is kept package-visible so that listener can
 * reach it through this layout.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.ChangeUsernameActivity;
import cn.ralrotra.client3240662.R;

/**
 * 修改用户名页面的布局
 */
public final class ChangeUsernameLayout extends RelativeLayout {
    final ChangeUsernameActivity activity;

    public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
	super(context);
	this.activity = activity;
	inflate(context, R.layout.changeusername, this);
	final EditText usernameField = (EditText) findViewById(R.id.etUserName);
	final EditText passwordField = (EditText) findViewById(R.id.tvPassword);
	TextView submitTV = (TextView) findViewById(R.id.username_submit);
	submit(activity, submitTV, usernameField, passwordField);
	activity.setTopTitle(getResources().getString(R.string.changeusername),
		null);
    }

    private void submit(final ChangeUsernameActivity activity, TextView submitTV, final EditText usernameField,
	    final EditText passwordField) {
	submitTV.setOnClickListener(new ChangeUsernameSubmitListener(this,
		activity, usernameField, passwordField));
    }
}
