/*
 * Builds a vertical layout holding the stored user name and a logout button. Both the name and the
 * password given to the button's confirm listener come from the "login" preferences, with empty
 * strings when absent.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.UserInfoActivity;

/**
 * The user info screen's views: the stored name, and the button that logs out, or offers to log
 * in or register.
 */
public final class AccountHolder {
	/**
	 * Package-private, so code in this package that holds the holder can reach the activity.
	 */
	final UserInfoActivity activity;
	public final LinearLayout view;

	public AccountHolder(UserInfoActivity activity) {
		this.activity = activity;
		this.view = new LinearLayout(activity);
		this.view.setOrientation(LinearLayout.VERTICAL);
		TextView name = new TextView(activity);
		name.setText(activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""));
		name.setTextColor(0xff222222);
		name.setTextSize(18);
		name.setPadding(12, 12, 12, 12);
		this.view.addView(name);
		Button button = new Button(activity);
		button.setText(R.string.option_logout);
		button.setOnClickListener(new LogoutConfirmClickListener(this, activity, activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("password", "")));
		this.view.addView(button);
	}
}
