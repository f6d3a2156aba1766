package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.ralrotra.client3240662.R;

/**
 * The progress dialog shown while a screen's data loads.
 */
public final class LoadingDialog extends ProgressDialog {

	private LoadingDialog(Context context) {
		super(context);
		setMessage(context.getString(R.string.loading));
	}

	/**
	 * Uses the private constructor; the message is already set, but the dialog is not shown yet.
	 */
	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}
}
