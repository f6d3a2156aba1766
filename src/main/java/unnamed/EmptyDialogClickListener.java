/*
 * Dialog click handler that accepts the login view but stores nothing and does nothing when
 * clicked.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.WeShopLoginView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	public EmptyDialogClickListener(WeShopLoginView loginView) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
