package unnamed;

import android.view.View;

/**
 * A menu row of an action: closes the menu and opens the action.
 */
final class ItemClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;
	private ActionItem item;

	ItemClickListener(MenuItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		adapter.menuBar.toggle();
		DialogHelper.openAction(adapter.activity, item, null);
	}
}
