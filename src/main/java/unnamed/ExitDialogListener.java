/*
 * Positive-button handler of the exit confirmation built by HtmlTouchListener: it sets the HTML
 * activity's result to OK, asks the application to exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3240662.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	
	private HtmlTouchListener parent;

	ExitDialogListener(HtmlTouchListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		parent.owner.holder.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit(); // 关闭应用
		System.exit(0);
	}
}
