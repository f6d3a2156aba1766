/*
 * Each click starts a new ChangePasswordTask thread, so every tap sends its own request. The task
 * reads both password fields and, through layout, the activity from the fields kept here.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import cn.ralrotra.client3240662.ChangePasswordActivity;

/**
 * 对修改密码提交按钮的监听器
 */
final class ChangePasswordSubmitListener implements OnClickListener {
    final ChangePasswordLayout layout;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    ChangePasswordSubmitListener(ChangePasswordLayout layout, ChangePasswordActivity activity,
	    final EditText oldPasswordField, final EditText newPasswordField) {
	this.layout = layout;
	this.oldPasswordField = oldPasswordField;
	this.newPasswordField = newPasswordField;
    }

    public final void onClick(View v) {
	new Thread(new ChangePasswordTask(this)).start();
    }
}
