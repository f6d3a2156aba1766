package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.MyApplication;

/**
 * The options row exit: closes the app.
 */
final class OptionExitClickListener implements View.OnClickListener {

	OptionExitClickListener(OptionListAdapter parent) {
	}

	public final void onClick(View v) {
		// Exits the whole app; the adapter argument is ignored.
		MyApplication.instance.exit();
	}
}
