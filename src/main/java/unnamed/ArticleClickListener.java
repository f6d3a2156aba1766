/*
 * Opens the tapped article's action through the adapter's context, passing null as the last
 * argument.
 */
package unnamed;

import android.view.View;

/**
 * A tapped article opens its action.
 */
final class ArticleClickListener implements View.OnClickListener {
	private ArticleListAdapter adapter;
	private ModuleItem item;

	ArticleClickListener(ArticleListAdapter adapter, ModuleItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		DialogHelper.openAction(adapter.context, item.action, null);
	}
}
