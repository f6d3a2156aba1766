package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A menu row of an action, which closes the menu and opens the action; or a grid's picture,
 * which opens its first action.
 */
final class ItemClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;
	private Context context;
	private ActionItem item;

	/**
	 * Menu form: the adapter is kept so that a click closes the menu first.
	 */
	ItemClickListener(MenuItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.context = adapter.activity;
		this.item = item;
	}

	/**
	 * Grid form: with no adapter, a click opens the action without touching a menu; an empty
	 * actions list throws here.
	 */
	ItemClickListener(ItemGridAdapter adapter, GridItem item) {
		this.context = adapter.activity;
		this.item = (ActionItem) item.actions.get(0);
	}

	public final void onClick(View v) {
		if (adapter != null)
			adapter.menuBar.toggle();
		DialogHelper.openAction(context, item, null);
	}
}
