/*
 * Exits the app when the dialog's button is clicked. It sets the hosting activity's result to OK,
 * asks the application to exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import cn.ralrotra.client3240662.MyApplication;

/**
 * 这个监听器的作用是退出应用
 */
final class BackButtonExitListener implements OnClickListener {
	private HtmlModeExitListener exitListener;	
	/**
	 * 构造方法
	 * @param q 返回按钮的监听器
	 */
	BackButtonExitListener(HtmlModeExitListener q) {
		this.exitListener = q;
	}

	public final void onClick(DialogInterface dialog, int which) {
		this.exitListener.initTask.holder.activity.setResult(Activity.RESULT_OK);
	    MyApplication.instance.exit();
	    // Ends the process, so nothing after this line runs.
	    System.exit(0);
	}
}
