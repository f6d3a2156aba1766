/*
 * Dismisses the dialog on any button press. The activity passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.BaseActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
	public DialogDismissListener(BaseActivity activity) { }
	
	@Override
	public void onClick(DialogInterface dialog,int which) {
		dialog.dismiss();
	}
}
