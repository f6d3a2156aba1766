/*
 * Dialog click listener whose onClick does nothing; the activity passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import cn.ralrotra.client3240662.BaseActivity;

/**
 * 这是一个空动作的对话框点击监听器
 *
 */
public final class NoOpDialogClickListener implements OnClickListener {

	public NoOpDialogClickListener(BaseActivity activity) {	}
	
	public void onClick(DialogInterface dialog, int which) {
	
	}

}
