/*
 * Dialog button listener that dismisses its dialog whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.WeShopCommentListView;

public final class DismissDialogListener implements
		DialogInterface.OnClickListener {

	public DismissDialogListener(WeShopCommentListView view) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}
}
