package unnamed;

import android.view.View;

/**
 * The menu's extra row: closes the menu.
 */
final class ExtraClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	ExtraClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		// Toggling the adapter's menu bar closes it while it is open.
		adapter.menuBar.toggle();
	}
}
