/*
 * Shows the shake view's nothing-found notice, a dialog whose only button is an exit button wired
 * to a ShakeExitListener; any exception while building or showing it is printed and no dialog
 * appears.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.CShakeView;

public final class ShakeErrorDialogTask implements Runnable {
    private CShakeView view;

    public ShakeErrorDialogTask(CShakeView _view) {
        this.view = _view;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CShakeView.getContext(view))
                    .setIcon(R.drawable.icon)
                    .setTitle(R.string.Notice)
                    .setMessage(R.string.shake_nothing)
                    .setNegativeButton(
                            R.string.exit_form,
                            new ShakeExitListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
