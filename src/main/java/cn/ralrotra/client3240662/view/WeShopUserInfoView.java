/*
 * Adds three text lines to a vertical padded layout: the user name, the user number and an active
 * or inactive label.
 */
package cn.ralrotra.client3240662.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

import unnamed.UserInfoResult;

/**
 * The shop user's info: name and number, and whether the account is active.
 */
public class WeShopUserInfoView extends LinearLayout {

	public WeShopUserInfoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setPadding(12, 12, 12, 12);
	}

	/**
	 * Each call appends lines, so calling it twice repeats them.
	 */
	public void setData(BaseActivity activity, UserInfoResult info, String plusParams) {
		line(activity.getString(R.string.username_label) + "\uFF1A" + info.userName);
		line(activity.getString(R.string.user_number) + "\uFF1A" + info.userId);
		// Only the exact string "1" gives the active label; null or any other value gives
		// inactive.
		line(activity.getString("1".equals(plusParams) ? R.string.user_active : R.string.user_inactive));
	}

	private void line(String text) {
		TextView view = new TextView(getContext());
		view.setText(text);
		view.setTextColor(0xff222222);
		view.setTextSize(16);
		addView(view);
	}
}
