/*
 * Dialog button handler that ends the app. It reaches the hosting activity through the
 * close-button listener, marks its result as OK, asks the application to exit, and then stops the
 * process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import cn.ralrotra.client3240662.MyApplication;

/**
 * 这个监听器的作用是退出应用
 */
final class CloseButtonExitListener implements OnClickListener {
	
	private HtmlCloseClickListener exitListener;	
	/**
	 * 构造方法
	 * @param x 关闭按钮的监听器
	 */
	CloseButtonExitListener(HtmlCloseClickListener x) {
		this.exitListener = x;
	}

	public final void onClick(DialogInterface dialog, int which) {
		this.exitListener.initTask.holder.activity.setResult(Activity.RESULT_OK);
	    MyApplication.instance.exit();
	    // Ends the process after the application-level exit, so no code after this line runs.
	    System.exit(0);
	}
}
