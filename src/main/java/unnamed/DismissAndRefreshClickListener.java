/*
 * Closes the dialog first, then calls MyCouponActivity.refreshList, so one button both dismisses
 * and reloads the activity's list.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3240662.MyCouponActivity;

public final class DismissAndRefreshClickListener implements View.OnClickListener {
	
	private MyCouponActivity activity;
	private Dialog dialog;

	public DismissAndRefreshClickListener(MyCouponActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		MyCouponActivity.refreshList(activity);
	}
}
