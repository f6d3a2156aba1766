/*
 * Closes the given dialog and nothing more; unlike DismissAndRefreshClickListener it keeps no
 * activity and triggers no refresh.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3240662.MyCouponActivity;

public final class DismissDialogOnlyClickListener implements View.OnClickListener {
    private Dialog dialog;

    public DismissDialogOnlyClickListener(MyCouponActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
