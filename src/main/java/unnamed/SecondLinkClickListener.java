/*
 * Opens the application's second link from the login screen, or shows a short "no link" toast when
 * it is null or empty. The link is opened as an ActionItem with actionId 20, type 10 and the link
 * as source ID.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3240662.MyApplication;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopLoginView;

public final class SecondLinkClickListener implements View.OnClickListener {
	public SecondLinkClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View view) {
		if(MyApplication.secondLink != null && !MyApplication.secondLink.equals("")) {
			ActionItem action = new ActionItem();
			action.actionId = 20;
			action.type = 10;
			action.sourceId = MyApplication.secondLink;
			DialogHelper.openAction(WeShopLoginView.getContext(this.loginView), action, null);

			// Returning keeps the toast below from showing once a link has been opened.
			return;
		}

		Toast.makeText(WeShopLoginView.getContext(this.loginView), WeShopLoginView.getContext(this.loginView).getResources().getString(R.string.no_link), Toast.LENGTH_SHORT).show();
	}

	private WeShopLoginView loginView;
}
