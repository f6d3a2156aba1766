package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.CListGridView;

/**
 * Exit choice on the load error dialog: closes the grid's activity.
 */
final class ErrorDialogExitListener implements DialogInterface.OnClickListener {
	private GridErrorDialogTask dialog;

	ErrorDialogExitListener(GridErrorDialogTask dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The lambda-style parameter shadows the field, so `this.dialog` is required here.
		CListGridView.getActivity(this.dialog.owner.grid).finish();
	}
}
