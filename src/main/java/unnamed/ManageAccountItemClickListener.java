/*
 * Opens the screen for the tapped row of the account list, always adding the extra isExtends set
 * to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.ralrotra.client3240662.ChangePasswordActivity;
import cn.ralrotra.client3240662.ChangeUsernameActivity;
import cn.ralrotra.client3240662.LoginActivity;
import cn.ralrotra.client3240662.ManageAccountActivity;
import cn.ralrotra.client3240662.UserInfoActivity;

/**
 * ListView中选项点击时的监听器
 *
 */
final class ManageAccountItemClickListener implements OnItemClickListener {
    private ManageAccountLayout layout;

    ManageAccountItemClickListener(ManageAccountLayout j, ManageAccountActivity activity) {
	this.layout = j;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
	Intent intent = new Intent();

	// Positions follow the order of the four labels in ManageAccountLayout's adapter. Row 0 opens
	// ChangeUsernameActivity, 1 opens ChangePasswordActivity, 2 opens LoginActivity and 3 opens
	// UserInfoActivity.
	switch (position) {
	case 0:
	    intent.setClass(this.layout.activity, ChangeUsernameActivity.class);
	    break;
	case 1:
	    intent.setClass(this.layout.activity, ChangePasswordActivity.class);
	    break;
	case 2:
	    intent.setClass(this.layout.activity, LoginActivity.class);
	    break;
	case 3:
	    intent.setClass(this.layout.activity, UserInfoActivity.class);
	    break;
	}
	intent.putExtra("isExtends", true);
	this.layout.activity.startActivity(intent);
    }
}
